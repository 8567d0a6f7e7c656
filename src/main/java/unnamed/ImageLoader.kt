package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.image.scanner.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 图片工具类
 */

object ImageLoader {

    /**
     * 以圆角方式加载图片，占位和加载失败时显示 color_9e9e9e
     */
    fun loadRoundedImage(context: Context, url: String?, image: ImageView, corner: Int, margin: Int) {
        val transformation = RoundedCornersTransformation(corner, margin, RoundedCornersTransformation.CornerType.ALL)
        val requestOptions = buildRequestOptions(R.color.color_9e9e9e, R.color.color_9e9e9e, false, transformation)
        loadImage(context, url, requestOptions, image)
    }

    /**
     * 构建请求参数；transformation 不为空时应用该变换
     */
    private fun buildRequestOptions(
        @DrawableRes placeholderRes: Int,
        @DrawableRes errorRes: Int,
        isCrossFade: Boolean,
        transformation: w90<Bitmap>?,
        diskCacheStrategy: xa0 = xa0.o0oo0oO
    ): hh0 {
        val requestOptions = hh0()
            .OO00o()
            .ooOOOO00(placeholderRes)
            .oOooO00(errorRes)

            .ooOooo0(DecodeFormat.PREFER_ARGB_8888)// 显示最优质的图片
            .oOOOO0O(Priority.NORMAL)
            .OO0O00O(diskCacheStrategy)
        if (isCrossFade) {
            requestOptions.ooOo0O00()
        }
        if (transformation != null) {
            requestOptions.OO(ee0(), transformation)
        }

        return requestOptions
    }

    private fun loadImage(
        context: Context, url: String?,
        requestOptions: hh0, image: ImageView
    ) {

        // 检查Activity是否已经被销毁，避免在不活跃状态下加载图片
        if (context is Activity && context.isDestroyed) return
        val options = uh0.o0oo0oO()
            .ooO0oo0O(true).o0oo0oO()

        l80.o0O00OO0(context).ooOO0(url)
            .O00000OO(af0().oo00OO0O())
            .O00000OO(af0.o0O0oo0(options))
            .o0oo0oO(requestOptions).o00O0OO(image)
    }
}
