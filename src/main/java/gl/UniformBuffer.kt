/*
 * Allocates an uninitialised uniform buffer of size bytes with the given usage hint, binding it
 * only for that allocation. bindBase then attaches the buffer to indexed binding points for shader
 * uniform blocks.
 */
package gl

import android.opengl.GLES20
import android.opengl.GLES30
import android.os.Build
import androidx.annotation.RequiresApi
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.use

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class UniformBuffer(
    val size: Int,
    val usage: Int,
) : GlBuffer(GLES30.GL_UNIFORM_BUFFER) {

    init {
        use {
            GLES20.glBufferData(target, size, null, usage)
            Egloo.checkGlError("glBufferData")
        }
    }

    fun bindBase(index: Int) {
        GLES30.glBindBufferBase(target, index, bufferId)
        Egloo.checkGlError("glBindBufferBase")
    }

    inline fun runBound(
        index: Int,
        block: () -> Unit
    ) {
        // If block throws, unbind is skipped, and unbind clears only the generic target binding,
        // not the indexed one.
        bindBase(index)
        block()
        unbind()
    }

}
