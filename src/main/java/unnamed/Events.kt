/*
 * Keyed in-memory bus. observe appends a callback to the list for a key and removes it when the
 * owner reaches ON_DESTROY, and post calls every callback for that key with the value.
 * Registration from an owner that is already destroyed is ignored, and registering the same
 * callback twice makes it run twice.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 事件总线：监听者随其 owner 销毁而移除
 */
object Events {
    private val listeners = mutableMapOf<String, MutableList<(Any?) -> Unit>>()

    fun observe(key: String, owner: LifecycleOwner, listener: (Any?) -> Unit) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val list = listeners.getOrPut(key) { mutableListOf() }
        list += listener
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    list -= listener
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    fun post(key: String, value: Any?) {
        // Iterates over a copy, so a callback that registers or removes listeners during the post
        // does not disturb the loop. An unknown key does nothing.
        listeners[key]?.toList()?.forEach { it(value) }
    }
}

object EventCenter {
    fun register(key: String, owner: LifecycleOwner, listener: (Any?) -> Unit) = Events.observe(key, owner, listener)
}

object ResultReporter {
    fun report(key: String, value: Int) = Events.post(key, value)
}
