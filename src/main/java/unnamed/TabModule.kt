/*
 * Builds tab fragments: createTabFragments resolves two routes into fragments that carry a title
 * argument, and each numbered creator returns a fresh EmptyFragment.
 */
package unnamed

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.module.fragment.EmptyFragment

/**
 * 页签模块：本地页签为两个地图页签，其余各页签为空白页
 */
class TabModule {
    fun createTabFragments(): List<BaseFragment> = listOf(tab("/rout/FakeMapFragment", "地图"), tab("/rout/FakeMapMeFragment", "我的"))

    /**
     * The route must resolve to a BaseFragment, or the cast throws on null or another type; each
     * call builds new instances.
     */
    private fun tab(path: String, title: String) = (ARouter.getInstance().build(path).navigation() as BaseFragment).apply {
        // The title is stored under the key that StringResolver.resolve returns.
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
