/*
 * Every lookup returns the channel setting, or an empty string when it is unset; ChannelUtil and
 * OperatorUtils forward to ChannelUtils.
 */
package unnamed

import android.content.Context

object ChannelUtils {
    fun getChannel(context: Context): String = AppSettings.get("channel")
}

object ChannelUtil {
    fun getChannel(context: Context) = ChannelUtils.getChannel(context)
}

object OperatorUtils {
    fun getOperatorCode(context: Context) = ChannelUtils.getChannel(context)
}
