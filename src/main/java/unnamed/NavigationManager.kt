package unnamed

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.renrilin.stepaward.MainActivity
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.module.fragment.EmptyFragment

/**
 * 导航相关的全局入口：导航栏回调与各页签模块
 */
class NavigationManager private constructor() {
    private var navigationCallback: NavigationCallback? = null
    private val tabModule = TabModule()

    fun getLocalTabModule() = tabModule

    fun getFeedModule() = tabModule

    fun getToolModule() = tabModule

    fun getUtilityModule() = tabModule

    fun getServiceModule() = tabModule

    fun getContentModule() = tabModule

    fun getExtraModule() = tabModule

    fun getRouter() = Router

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
 * 页签模块：本地页签为两个地图页签，其余各页签为空白页
 */
class TabModule {
    fun createTabFragments(): List<BaseFragment> = listOf(tab("/rout/FakeMapFragment", "地图"), tab("/rout/FakeMapMeFragment", "我的"))

    private fun tab(path: String, title: String) = (ARouter.getInstance().build(path).navigation() as BaseFragment).apply {
        arguments = Bundle().apply { putString(StringResolver.resolve(""), title) }
    }

    fun createTab21Fragment() = EmptyFragment()

    fun createTab49Fragment() = EmptyFragment()

    fun createTab66Fragment() = EmptyFragment()

    fun createTab67Fragment() = EmptyFragment()

    fun createTab77Fragment() = EmptyFragment()

    fun createTab164Fragment() = EmptyFragment()

    fun createTab267Fragment() = EmptyFragment()

    fun createTab268Fragment() = EmptyFragment()

    fun createTab489Fragment() = EmptyFragment()

    fun createTab490Fragment() = EmptyFragment()

    fun createTab491Fragment() = EmptyFragment()

    fun createTab691Fragment() = EmptyFragment()
}

/**
 * 启动目标：从外部回到应用时打开的页面
 */
object Router {
    fun getLaunchTarget(): Any = MainActivity()
}

/**
 * 导航栏显隐回调
 */
interface NavigationCallback {
    fun setNavigationVisible(visible: Boolean)
}
