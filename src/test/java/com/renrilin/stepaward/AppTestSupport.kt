package com.renrilin.stepaward

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.navi.AMapNavi
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AbTestManager

/**
 * What the tests share: static state reset between tests, waiting for background work, reading toasts.
 */
object AppTestSupport {
    /**
     * ARouter keeps the first Application of a sandbox, the navigation facade its engine, the tab experiment the
     * setting it read last.
     */
    fun reset() {
        AbTestManager.refresh()
        AMapNavi.destroy()
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /** Runs the main looper, letting background threads post to it, until the condition holds. */
    fun <T> await(what: String, value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The text of the latest toast, whether shown as text or (blankj's ToastUtils) as a view. */
    fun latestToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast() ?: findText(toast.view)
    }

    private fun findText(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it)) }
        else -> null
    }
}
