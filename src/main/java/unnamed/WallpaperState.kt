package unnamed

import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.renrilin.stepaward.R

/**
 * 动态壁纸的图片：模板图为应用内的模板，默认图为壁纸运行后铺满屏幕的模板
 */
class WallpaperRepository private constructor() {
    private var context: Context = Utils.getApp()
    private var defaultBitmap: Bitmap? = null

    fun setContext(context: Context) {
        this.context = context.applicationContext
    }

    fun attach(service: Service) {
        defaultBitmap = Bitmap.createScaledBitmap(loadTemplateBitmap(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), true)
    }

    fun loadTemplateBitmap(): Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.wallpaper_template)

    fun loadDefaultBitmap(): Bitmap? = defaultBitmap

    companion object {
        private val repository by lazy { WallpaperRepository() }

        @JvmStatic
        fun getInstance() = repository
    }
}

/**
 * 壁纸当前展示的页面，以及点击与上报的状态
 */
object AppState {
    private var currentPage = ""
    private var reportedPage: String? = null
    private var pendingTask = false

    fun getCurrentPage() = currentPage

    fun isAnimationEnabled() = AppSettings.get("wallpaper_animation").toBoolean()

    fun hasPendingTask() = pendingTask

    fun consumePending() {
        pendingTask = false
    }

    /**
     * 每个页面只上报一次
     */
    fun shouldReport() = (reportedPage != currentPage).also { reportedPage = currentPage }

    fun reset() {
        currentPage = ""
        reportedPage = null
        pendingTask = false
    }
}

/**
 * 壁纸是否处于预览
 */
object PreviewState {
    /** 预览状态在这里没有读取者，不保存 */
    @JvmStatic
    fun setActive(active: Boolean) {
    }
}

/**
 * 从后台打开页面（各机型的后台启动限制由系统处理）
 */
object RomActivityLauncher {
    fun launch(intent: android.content.Intent) {
        Utils.getApp().startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

object DimenUtils {
    @JvmStatic
    fun dp(dp: Float): Int = DensityUtil.dp(dp)
}

object DisplayUtils {
    fun dp2px(dp: Int): Int = DensityUtil.dp(dp.toFloat())
}

object UiThreadUtils {
    fun runOnUiThread(task: Runnable) = TaskRunner.runOnUi(task)
}
