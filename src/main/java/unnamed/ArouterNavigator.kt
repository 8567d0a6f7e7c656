/*
 * Opens the ARouter route at path, using the activity as the navigation context when one is given.
 */
package unnamed

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

object ArouterNavigator {
    fun navigate(path: String, activity: Activity?) {
        ARouter.getInstance().build(path).navigation(activity)
    }
}
