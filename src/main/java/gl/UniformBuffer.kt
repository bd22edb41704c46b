package gl

import android.opengl.GLES20
import android.opengl.GLES30
import android.os.Build
import androidx.annotation.RequiresApi
import glutil.GlChecker
import glutil.GlRunner
import glconstants.GlBufferTarget

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class UniformBuffer(
    val size: Int,
    val usage: Int,
) : GlBuffer(GlBufferTarget.UNIFORM_BUFFER) {

    init {
        GlRunner.run(this) {
            GLES20.glBufferData(target, size, null, usage)
            GlChecker.check("glBufferData")
        }
    }

    fun bindBase(index: Int) {
        GLES30.glBindBufferBase(target, index, bufferId)
        GlChecker.check("glBindBufferBase")
    }

    inline fun runBound(
        index: Int,
        block: () -> Unit
    ) {
        bindBase(index)
        block()
        unbind()
    }

}
