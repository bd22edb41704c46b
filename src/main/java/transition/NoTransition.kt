package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.TransitionOptions

/** A loaded drawable shown at once, without a transition. */
class NoTransition : TransitionOptions<NoTransition, Drawable>() {
    init {
        dontTransition()
    }
}
