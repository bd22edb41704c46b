/*
 * Glide TransitionOptions preset to a drawable cross-fade built with the factory's default
 * settings.
 */
package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** Glide's cross-fade of a loaded drawable. */
class CrossFadeTransition : TransitionOptions<CrossFadeTransition, Drawable>() {
    init {
        // Set in init, so every instance cross-fades.
        transition(DrawableCrossFadeFactory.Builder().build())
    }
}
