/*
 * Creates a FrameLayout for feed ads and attaches it to, or detaches it from, the content view of
 * whichever activity is on top at the time of the call.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

/**
 * 信息流广告的容器：显示时铺在当前页面之上
 */
object AdContainerManager {
    fun createContainer(): ViewGroup = FrameLayout(Utils.getApp())

    fun showContainer(container: ViewGroup?) {
        val activity = ActivityUtils.getTopActivity() ?: return
        // A null container or one that already has a parent is skipped, because addView rejects a
        // view that already has a parent.
        if (container != null && container.parent == null) {
            activity.findViewById<ViewGroup>(android.R.id.content).addView(container)
        }
    }

    fun removeContainer(container: ViewGroup?) {
        (container?.parent as? ViewGroup)?.removeView(container)
    }
}
