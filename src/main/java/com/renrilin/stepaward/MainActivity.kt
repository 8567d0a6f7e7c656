package com.renrilin.stepaward

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/**
 * 应用的启动页
 */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.app_name) })
    }
}
