/*
 * Loads images into ImageViews with Glide. loadRoundedImage builds rounded-corner options through
 * buildRequestOptions and hands them to loadImage. loadImage skips destroyed Activities, sets a
 * cross-fade transition and then applies the options.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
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
        // corner is the radius and margin the inset given to the transformation; CornerType.ALL
        // rounds all four corners.
        val transformation = RoundedCornersTransformation(corner, margin, RoundedCornersTransformation.CornerType.ALL)
        // The same colour resource serves as placeholder and error image; false means
        // buildRequestOptions adds no separate centerCrop.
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
        transformation: Transformation<Bitmap>?,
        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL
    ): RequestOptions {
        val requestOptions = RequestOptions()
            .dontAnimate()
            .placeholder(placeholderRes)
            .error(errorRes)

            .format(DecodeFormat.PREFER_ARGB_8888)// 显示最优质的图片
            .priority(Priority.NORMAL)
            .diskCacheStrategy(diskCacheStrategy)
        // This flag only turns on centerCrop; the fade itself is configured in loadImage.
        if (isCrossFade) {
            requestOptions.centerCrop()
        }
        if (transformation != null) {
            // CenterCrop runs before the rounding, so corners are cut from the cropped bitmap;
            // this transform replaces any centerCrop set above.
            requestOptions.transform(CenterCrop(), transformation)
        }

        return requestOptions
    }

    private fun loadImage(
        context: Context, url: String?,
        requestOptions: RequestOptions, image: ImageView
    ) {

        // 检查Activity是否已经被销毁，避免在不活跃状态下加载图片
        if (context is Activity && context.isDestroyed) return
        val options = DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true).build()

        // The second transition call replaces the first, so the effective fade is the one built
        // from options with cross-fade enabled.
        Glide.with(context).load(url)
            .transition(DrawableTransitionOptions().crossFade())
            .transition(DrawableTransitionOptions.withCrossFade(options))
            .apply(requestOptions).into(image)
    }
}
