/*
 * Base for tab fragments: onViewCreated marks the view as created and calls initData, onResume
 * calls onFirstVisible once per fragment instance, and onDestroyView clears the created flag.
 */
package com.renrilin.stepaward.base.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fragment 基类：视图创建后回调 initData，首次可见时回调 onFirstVisible
 */
abstract class BaseFragment : Fragment() {
    var isViewCreated = false
        private set
    /**
     * Never reset, so a view recreated after onDestroyView does not trigger onFirstVisible again.
     */
    private var firstVisible = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInflated()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (firstVisible) {
            firstVisible = false
            onFirstVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

    open fun onViewInflated() {
        isViewCreated = true
    }

    open fun initData() {}

    open fun onFirstVisible() {}

    open fun isSwipeBackEnabled() = true

    open fun isImmersiveEnabled() = true

    open fun usesDefaultTitleBar() = true
}
