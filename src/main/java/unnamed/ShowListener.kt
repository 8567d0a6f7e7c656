/*
 * Declared as a fun interface so a Kotlin lambda can serve as the listener.
 */
package unnamed

/**
 * 显示事件的监听者
 */
fun interface ShowListener {
    fun onShow()
}
