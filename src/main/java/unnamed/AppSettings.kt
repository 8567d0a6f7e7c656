package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties

/**
 * 应用设置：assets/settings.properties；运行时可用系统属性 settings.<key> 覆盖
 */
object AppSettings {
    private val values: Properties by lazy {
        Properties().apply { Utils.getApp().assets.open("settings.properties").reader().use { load(it) } }
    }

    fun get(key: String): String = System.getProperty("settings.$key") ?: values.getProperty(key, "")
}

object ChannelUtils {
    fun getChannel(context: Context): String = AppSettings.get("channel")
}

object ChannelUtil {
    fun getChannel(context: Context) = ChannelUtils.getChannel(context)
}

object OperatorUtils {
    fun getOperatorCode(context: Context) = ChannelUtils.getChannel(context)
}

object FeatureFlags {
    fun isAuditMode() = AppSettings.get("audit_mode").toBoolean()

    fun isEnabled(channel: String) = ChannelUtils.getChannel(Utils.getApp()) == channel

    fun isDirectNaviEnabled() = AppSettings.get("direct_navi").toBoolean()

    fun isFlowEnabled() = AppSettings.get("flow_enabled").toBoolean()

    fun isMapLevelEnabled() = AppSettings.get("map_level").toBoolean()
}

object AppConfig {
    fun isCheckEnabled() = AppSettings.get("check_enabled").toBoolean()
}

object RedPackageState {
    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun isClaimedToday() = KeyValueStore.getString("KEY_RED_PACKAGE_CLAIM_DAY") == today()

    fun markClaimedToday() = KeyValueStore.putString("KEY_RED_PACKAGE_CLAIM_DAY", today())
}

/**
 * 时间闸机的校验时间：设置项 check_time（毫秒），未设时取本机时间；未读取前为 0
 */
object LastCheckTime {
    var time = 0L
        private set

    fun load(onLoaded: (Long) -> Unit) {
        time = AppSettings.get("check_time").toLongOrNull() ?: System.currentTimeMillis()
        onLoaded(time)
    }
}

object DateStore {
    fun lastDate() = LastCheckTime.time

    fun observe(onLoaded: (Long) -> Unit) = LastCheckTime.load(onLoaded)
}
