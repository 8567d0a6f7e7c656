/*
 * Shows a single wallpaper float icon shifted vertically by a float extra from the launching
 * intent, and closes when tapped.
 */
package com.renrilin.stepaward.bridge_wallpaper

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.renrilin.stepaward.R
import unnamed.StringDecryptor

/**
 * 壁纸悬浮图标的动画页：图标停在壁纸上的高度（附带的 float 值），点击关闭
 */
class WallPaperAnimActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val icon = ImageView(this).apply {
            setImageResource(R.drawable.icon_wallpaper_float_1)
            // Without that extra the offset is 0, so the icon stays at its laid-out position.
            translationY = intent.getFloatExtra(StringDecryptor.decrypt(""), 0f)
            setOnClickListener { finish() }
        }
        setContentView(icon)
    }
}
