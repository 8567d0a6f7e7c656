/*
 * Base activity that shows one centered ProgressBar over the window's content frame and removes it
 * again.
 */
package com.google.map

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.activity.AbstractActivity

/**
 * 带加载圈的页面基类
 */
abstract class BaseLoadingActivity<VB : ViewBinding> : AbstractActivity<VB>() {
    private var loadingView: ProgressBar? = null

    fun showLoading() {
        // The null check stops repeat showLoading calls from adding a second bar.
        if (loadingView == null) {
            loadingView = ProgressBar(this)
            findViewById<ViewGroup>(android.R.id.content).addView(
                loadingView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            )
        }
    }

    fun hideLoading() {
        // Removes the bar from its current parent, then clears the field so the next showLoading
        // builds a new one. When no bar is shown, nothing happens.
        loadingView?.let { (it.parent as ViewGroup).removeView(it) }
        loadingView = null
    }
}
