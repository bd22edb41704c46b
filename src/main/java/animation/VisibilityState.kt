package animation

import app.text.ByteDecoder as StringDecoder
import java.io.Serializable

data class VisibilityState(val code: Int, val label: String? = null) : Serializable {
    companion object {

        fun getZero(): VisibilityState = zero

        fun getOne(): VisibilityState = one

        fun getTwo(): VisibilityState = two

        fun getThree(): VisibilityState = three

        const val STATE_ZERO: Int = 0
        const val STATE_ONE: Int = 1
        const val STATE_TWO: Int = 2
        const val STATE_THREE: Int = 3
        private val zero = VisibilityState(STATE_ZERO)
        private val one = VisibilityState(STATE_ONE)
        private val two = VisibilityState(STATE_TWO)
        private val three = VisibilityState(STATE_THREE)
    }

    override fun toString(): String {
        return StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(code).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')').toString()
    }
}
