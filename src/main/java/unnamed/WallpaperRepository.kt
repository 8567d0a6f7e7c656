/*
 * Lazy singleton that decodes the wallpaper template from resources and, once attach has run,
 * keeps a screen-sized copy as the default bitmap.
 */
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
    /**
     * Starts as the application from Utils; setContext swaps in the given context's application
     * context.
     */
    private var context: Context = Utils.getApp()
    private var defaultBitmap: Bitmap? = null

    fun setContext(context: Context) {
        this.context = context.applicationContext
    }

    fun attach(service: Service) {
        defaultBitmap = Bitmap.createScaledBitmap(loadTemplateBitmap(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), true)
    }

    /**
     * Decodes a new bitmap on each call.
     */
    fun loadTemplateBitmap(): Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.wallpaper_template)

    /**
     * Null until attach has run.
     */
    fun loadDefaultBitmap(): Bitmap? = defaultBitmap

    companion object {
        private val repository by lazy { WallpaperRepository() }

        @JvmStatic
        fun getInstance() = repository
    }
}
