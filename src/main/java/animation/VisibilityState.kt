/*
 * Serializable screen state that holds a numeric code and an optional label. The companion caches
 * one instance without a label for each code constant.
 */
package animation

import app.text.ByteDecoder as StringDecoder
import java.io.Serializable

data class VisibilityState(val code: Int, val label: String? = null) : Serializable {
    companion object {

        fun getZero(): VisibilityState = zero

        fun getLoading(): VisibilityState = loading

        fun getLoaded(): VisibilityState = loaded

        fun getError(): VisibilityState = error

        /**
         * Codes run from 0 to 3, and the cached instances built from them have a null label. Under
         * data-class equality, VisibilityState(STATE_ERROR, "msg") is therefore not equal to
         * getError().
         */
        const val STATE_ZERO: Int = 0
        const val STATE_LOADING: Int = 1
        const val STATE_LOADED: Int = 2
        const val STATE_ERROR: Int = 3
        private val zero = VisibilityState(STATE_ZERO)
        private val loading = VisibilityState(STATE_LOADING)
        private val loaded = VisibilityState(STATE_LOADED)
        private val error = VisibilityState(STATE_ERROR)
    }

    override fun toString(): String {
        return StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(code).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')').toString()
    }
}
