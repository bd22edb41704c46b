// Stand-in for Egloo's checkGlError (com.otaliastudios.opengl; no registry serves Egloo).
package glutil

import android.opengl.GLES20

object GlChecker {
    /** Throws when the GL call named [opName] left an error behind. */
    fun check(opName: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("Error during $opName: glError 0x${Integer.toHexString(error)}")
        }
    }
}
