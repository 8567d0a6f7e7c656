/*
 * Adds a floating label showing the app name as a system overlay window at the right edge, offset
 * downward from the vertical center by a quarter of the screen height. Tapping it starts
 * MainActivity. The helper keeps the added view, so attach adds it only once per instance, and
 * nothing here removes it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.renrilin.stepaward.MainActivity

/**
 * 悬浮球视图：点开回到主界面，只添加一次
 */
class FloatViewHelper {
    private var view: View? = null

    fun attach(context: Context, windowManager: WindowManager) {
        if (view != null) {
            return
        }
        val ball = TextView(context).apply {
            text = context.getString(com.renrilin.stepaward.R.string.app_name)
            setBackgroundColor(0xFF21CA94.toInt())
            setTextColor(0xFFFFFFFF.toInt())
            setPadding(24, 24, 24, 24)
            setOnClickListener {
                // FLAG_ACTIVITY_NEW_TASK is required because the context passed in need not be an
                // activity.
                context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        // TYPE_APPLICATION_OVERLAY needs the overlay permission; without it, addView throws and
        // view stays null, so a later attach tries again.
        windowManager.addView(ball, WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888
        ).apply {
            // With CENTER_VERTICAL gravity, y shifts the window away from the vertical center
            // rather than from the top edge.
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            y = ScreenUtils.getScreenHeight() / 4
        })
        view = ball
    }
}
