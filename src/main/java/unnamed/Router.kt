/*
 * Each call constructs a new MainActivity object and returns it typed as Any.
 */
package unnamed

import com.renrilin.stepaward.MainActivity

/**
 * 启动目标：从外部回到应用时打开的页面
 */
object Router {
    fun getLaunchTarget(): Any = MainActivity()
}
