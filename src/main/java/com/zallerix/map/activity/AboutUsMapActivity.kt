/*
 * Shows an about screen built entirely in code: one centered TextView with the app name on the
 * first line and "v" plus the version name on the second, with no layout resource.
 */
package com.zallerix.map.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils

/**
 * 关于我们：应用名与版本
 */
@Route(path = "/map/AboutUsMapActivity")
class AboutUsMapActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "${AppUtils.getAppName()}\nv${AppUtils.getAppVersionName()}"
        })
    }
}
