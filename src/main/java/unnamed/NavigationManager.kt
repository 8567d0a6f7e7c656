/*
 * Eagerly created singleton holding an optional navigation-bar callback and one TabModule.
 */
package unnamed

/**
 * 导航相关的全局入口：导航栏回调与各页签模块
 */
class NavigationManager private constructor() {
    private var navigationCallback: NavigationCallback? = null
    private val tabModule = TabModule()

    /**
     * Every module getter below returns this same TabModule, so state kept in it is shared across
     * all of them.
     */
    fun getLocalTabModule() = tabModule

    fun getFeedModule() = tabModule

    fun getToolModule() = tabModule

    fun getUtilityModule() = tabModule

    fun getServiceModule() = tabModule

    fun getContentModule() = tabModule

    fun getExtraModule() = tabModule

    fun getRouter() = Router

    fun getNavigationCallback() = navigationCallback

    /**
     * Passing null clears the callback, after which getNavigationCallback returns null.
     */
    fun setNavigationCallback(callback: NavigationCallback?) {
        navigationCallback = callback
    }

    companion object {
        private val instance = NavigationManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
