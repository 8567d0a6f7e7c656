package unnamed

/**
 * 导航相关的全局入口
 */
class NavigationManager private constructor() {
    private var navigationCallback: NavigationCallback? = null

    fun getNavigationCallback() = navigationCallback

    fun setNavigationCallback(callback: NavigationCallback?) {
        navigationCallback = callback
    }

    companion object {
        private val instance = NavigationManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

/**
 * 导航栏显隐回调
 */
interface NavigationCallback {
    fun setNavigationVisible(visible: Boolean)
}
