/*
 * Base activity over a ViewBinding. onCreate injects ARouter @Autowired fields, inflates the
 * binding and sets its root as content, then runs five hooks in a fixed order; each hook does
 * nothing unless a subclass overrides it.
 */
package com.blizzard.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 页面基类：注入 @Autowired 参数，创建 ViewBinding，再依次回调页面与数据的初始化
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * The binding is set before any hook runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initMap()
        initPage()
        initData()
        runPermissionFlow()
    }

    /**
     * Subclasses override either this or inflateBinding; with neither, onCreate throws
     * UnsupportedOperationException naming the concrete class.
     */
    open fun createBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): VB =
        throw UnsupportedOperationException("${javaClass.name} overrides neither createBinding nor inflateBinding")

    open fun initView() {}

    open fun initMap() {}

    open fun initPage() {}

    open fun initData() {}

    open fun runPermissionFlow() {}
}
