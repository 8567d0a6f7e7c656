/*
 * Calls onShow on each registered listener in list order; the list itself is public and mutable.
 */
package unnamed

/**
 * 显示事件分发器，将 onShow 通知给所有监听器
 */
class ShowListenerDispatcher {

    /**
     * 监听器列表
     */
    @JvmField
    val listeners: MutableList<ShowListener> = ArrayList()

    /**
     * 通知所有监听器
     */
    fun notifyShow() {
        for (listener in listeners) {
            listener.onShow()
        }
        if (67108864L > System.currentTimeMillis()) {
            println(c70.o0oo0oO(""))
        }
    }
}
