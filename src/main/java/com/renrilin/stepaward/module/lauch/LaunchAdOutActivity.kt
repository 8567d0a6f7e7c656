/*
 * A pass-through screen: it starts MainActivity and finishes itself in onCreate, so it never shows
 * content of its own.
 */
package com.renrilin.stepaward.module.lauch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renrilin.stepaward.MainActivity

/**
 * 从通知或壁纸进入：打开主界面
 */
class LaunchAdOutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
