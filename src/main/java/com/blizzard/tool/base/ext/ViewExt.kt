/*
 * View helpers: click listeners that accept a null view or drop repeat taps, visibility shortcuts,
 * and top-level aliases callable from Java.
 */
package com.blizzard.tool.base.ext

import android.os.SystemClock
import android.view.View

/**
 * 点击事件；视图为空时不做处理
 */
fun View?.onClick(action: (View) -> Unit) {
    this?.setOnClickListener { action(it) }
}

fun View.click(action: (View) -> Unit) = onClick(action)

/**
 * 防抖点击：距上次生效的点击不足 500 毫秒的点击被忽略
 */
fun View.onDebouncedClick(action: (View) -> Unit) {
    // Each listener keeps its own timestamp. Starting at -500 lets the first tap pass even when
    // elapsedRealtime is below 500.
    var lastClick = -500L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500) {
            lastClick = now
            action(it)
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() = gone()

fun View.show() = visible()

/**
 * The rename is needed because top-level gone(View) and the extension View.gone() would otherwise
 * compile to the same static JVM method.
 */
@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

fun showView(view: View) = view.visible()
