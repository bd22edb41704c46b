/*
 * Serializable value that pairs whether something is visible with whether the change is animated.
 * Because animated defaults to true, the shared hidden and shown instances both animate.
 */
package animation

import app.text.ByteDecoder as StringDecoder
import java.io.Serializable

data class VisibilityFlags(val visible: Boolean, val animated: Boolean = true) : Serializable {
    companion object {

        val hidden: VisibilityFlags
            get() = HIDDEN

        val shown: VisibilityFlags
            get() = SHOWN
        private val HIDDEN = VisibilityFlags(false)
        private val SHOWN = VisibilityFlags(true)
    }

    override fun toString(): String {
        return StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(visible).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(animated).append(')').toString()
    }


}
