/*
 * Builds an ad handler for one ad position and the given activity. It registers a listener adapter
 * whose five callbacks each forward to one of the caller's lambdas, and the lambdas' return values
 * are discarded.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

/**
 * 按广告位建广告：回调转给调用方
 */
object AdHandlerFactory {
    @JvmStatic
    fun create(
        activity: Activity,
        position: String,
        container: ViewGroup?,
        onLoaded: () -> Any?,
        onShowFailed: () -> Any?,
        onFailed: (String?) -> Any?,
        onShown: () -> Any?,
        onClosed: () -> Any?
    ): XYAdHandler {
        val handler = XYAdHandler(activity, XYAdRequest(position))
        // The adapter is passed to o0Oo0ooo. onAdShowFailed drops its error info and calls
        // onShowFailed with no arguments, while onAdFailed passes its message through unchanged.
        handler.o0Oo0ooo(object : AdListenerAdapter() {
            override fun onAdLoaded() {
                onLoaded()
            }

            override fun onAdShowFailed(errorInfo: AdErrorInfo?) {
                onShowFailed()
            }

            override fun onAdFailed(errorMsg: String?) {
                onFailed(errorMsg)
            }

            override fun onAdShowed() {
                onShown()
            }

            override fun onAdClosed() {
                onClosed()
            }
        })
        return handler
    }
}
