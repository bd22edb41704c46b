package com.obrato.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import transition.CrossFadeTransition
import transition.NoTransition

@JvmField
val defaultInteger: Int? = null

/**
 * Loads an image into this [ImageView] with Glide.
 *
 * @param model Image source.
 * @param errorRes Error drawable resource.
 * @param placeholderRes Placeholder drawable resource.
 * @param animate Whether to apply the cross-fade transition.
 */
fun ImageView.loadImage(
    model: String?,
    @DrawableRes errorRes: Int? = defaultInteger,
    @DrawableRes placeholderRes: Int? = defaultInteger,
    animate: Boolean? = false
) {
    val builder = Glide.with(this).load(model)
    applyPlaceholder(applyError(builder, errorRes), placeholderRes).transition(createTransition(animate)).into(this)
}

fun createTransition(animate: Boolean?) =
    if (animate == true)
        CrossFadeTransition()
    else
        NoTransition()

/**
 * Plays an animated GIF using Glide.
 *
 * @param resId GIF resource.
 * @param maxLoopCount Number of repeats:
 * - -1 → infinite
 * - 1 → play once
 * - >1 → play N times
 * @param onReady Optional callback invoked when the GIF animation starts.
 */
fun ImageView.playGif(
    resId: Int,
    maxLoopCount: Int = -1,
    onReady: (() -> Unit)? = null
) {
    Glide.with(this)
        .asGif()
        .load(resId)
        .listener(object : RequestListener<GifDrawable> {

            override fun onResourceReady(
                resource: GifDrawable,
                model: Any,
                target: Target<GifDrawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {

                // Set repeat count
                resource?.setLoopCount(maxLoopCount)

                // Notify when the animation starts
                resource?.registerAnimationCallback(
                    object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationStart(drawable: Drawable?) {
                            onReady?.invoke()
                        }
                    }
                )

                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>,
                isFirstResource: Boolean
            ) = false

        })
        .into(this)
}

/**
 * @param builder RequestBuilder instance.
 * @param placeholder Drawable resource ID for placeholder (nullable).
 * @return RequestBuilder with placeholder applied if not null.
 */
fun <T> applyPlaceholder(builder: RequestBuilder<T>, placeholder: Int?): RequestBuilder<T> =
    placeholder?.let { builder.placeholder(it) } ?: builder

/**
 * @param builder RequestBuilder instance.
 * @param error Drawable resource ID for error (nullable).
 * @return RequestBuilder with error applied if not null.
 */
fun <T> applyError(builder: RequestBuilder<T>, error: Int?): RequestBuilder<T> =
    error?.let { builder.error(it) } ?: builder
