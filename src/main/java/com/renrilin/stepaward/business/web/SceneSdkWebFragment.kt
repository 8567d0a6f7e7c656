/*
 * Tab fragment whose whole view is a WebView built in code; it loads the address from its
 * arguments, falling back to an empty string when the argument is missing.
 */
package com.renrilin.stepaward.business.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.renrilin.stepaward.base.fragment.BaseFragment
import unnamed.StringResolver

/**
 * 网页页签：打开参数中的地址
 */
class SceneSdkWebFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply { loadUrl(arguments?.getString(StringResolver.resolve("")) ?: "") }
}
