// Stand-in for Egloo's GL buffer target constants (com.otaliastudios.opengl; no registry serves Egloo).
package glconstants

import android.opengl.GLES30

object GlBufferTarget {
    const val UNIFORM_BUFFER = GLES30.GL_UNIFORM_BUFFER
}
