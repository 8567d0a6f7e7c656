/*
 * Single-method callback that shows or hides the navigation bar.
 */
package unnamed

/**
 * 导航栏显隐回调
 */
interface NavigationCallback {
    fun setNavigationVisible(visible: Boolean)
}
