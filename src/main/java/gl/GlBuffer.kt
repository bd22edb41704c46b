/*
 * Wraps one OpenGL buffer object for a fixed target, either adopting a given id or generating a
 * new one. bind and unbind attach it to that target or clear the target. Generating needs a
 * current GL context.
 */
package gl

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.GlBindable

open class GlBuffer(
    val target: Int,
    id: Int? = null,
) : GlBindable {

    val bufferId: Int


    init {

        if (id == null) {
            val buffer = IntArray(1)
            GLES20.glGenBuffers(1, buffer, 0)
            Egloo.checkGlError("glGenBuffers")
            bufferId = buffer[0]
        } else {
            bufferId = id
        }

    }

    fun delete() {
        GLES20.glDeleteBuffers(1, intArrayOf(bufferId), 0)
    }

    /**
     * Binding 0 clears whatever buffer holds the target, not only this one.
     */
    override fun unbind() {
        GLES20.glBindBuffer(target, 0)
    }

    override fun bind() {
        GLES20.glBindBuffer(target, bufferId)
    }

}
