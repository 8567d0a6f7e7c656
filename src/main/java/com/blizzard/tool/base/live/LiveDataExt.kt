/*
 * Wraps observeForever, so the callback keeps running with no lifecycle to stop it.
 */
package com.blizzard.tool.base.live

import androidx.lifecycle.LiveData

/**
 * 不绑定生命周期地观察数据变化
 */
fun <T> LiveData<T>.observeValue(onChanged: (T) -> Unit) {
    observeForever { onChanged(it) }
}
