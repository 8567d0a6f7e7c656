package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.SizeUtils

object Logger {
    fun log(message: String, tag: String = "Logger") {
        Log.d(tag, message)
    }
}

object ToastHelper {
    fun showToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

object DensityUtil {
    fun dp(dp: Float): Int = SizeUtils.dp2px(dp)
}
