/*
 * ARouter provider interface through which callers toggle navigation-bar visibility.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 导航模块对外服务（ARouter 路径 /amap4/IModuleAmapNavService）
 */
interface NavigationService : IProvider {
    fun setNavigationVisible(visible: Boolean)
}
