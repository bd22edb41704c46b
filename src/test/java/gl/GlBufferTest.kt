/*
 * Runs the buffer classes under Robolectric with GLES20 shadowed by RecordingGles20. Each GL call
 * is appended as text to a shared list instead of reaching a driver. One test checks the exact
 * call sequence of a UniformBuffer. The other sets the error that glGetError reports and expects
 * GlBuffer's constructor to throw. Both fields live in a companion object and outlast a single
 * test, so each test sets the values it depends on.
 */
package gl

import android.opengl.GLES20
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.nio.Buffer

/** No GL context here: GLES20 answers from this record of the calls made. */
@Implements(GLES20::class)
class RecordingGles20 {
    companion object {
        val calls = mutableListOf<String>()
        var error = GLES20.GL_NO_ERROR

        /**
         * Every generated name is 7, so a test can assert the buffer id.
         */
        @JvmStatic @Implementation
        fun glGenBuffers(n: Int, buffers: IntArray, offset: Int) { buffers[offset] = 7; calls += "gen" }

        @JvmStatic @Implementation
        fun glBindBuffer(target: Int, buffer: Int) { calls += "bind $target $buffer" }

        @JvmStatic @Implementation
        fun glBufferData(target: Int, size: Int, data: Buffer?, usage: Int) { calls += "data $target $size $usage" }

        /**
         * Returns the set error on every read and never clears it.
         */
        @JvmStatic @Implementation
        fun glGetError(): Int = error
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingGles20::class])
class GlBufferTest {
    @Test
    fun aUniformBufferIsMadeSizedAndLeftUnbound() {
        // Reset first, because the error test may have run earlier and left its state behind.
        RecordingGles20.calls.clear()
        RecordingGles20.error = GLES20.GL_NO_ERROR
        val buffer = UniformBuffer(64, GLES20.GL_DYNAMIC_DRAW)
        val t = 0x8A11 // GL_UNIFORM_BUFFER
        assertEquals(7, buffer.bufferId)
        // Expected order: generate, bind, allocate 64 bytes with the given usage, then bind 0 to
        // unbind.
        assertEquals(listOf("gen", "bind $t 7", "data $t 64 ${GLES20.GL_DYNAMIC_DRAW}", "bind $t 0"), RecordingGles20.calls)
    }

    @Test
    fun aGlErrorStopsTheBuffer() {
        RecordingGles20.error = GLES20.GL_OUT_OF_MEMORY
        assertThrows(RuntimeException::class.java) { GlBuffer(GLES20.GL_ARRAY_BUFFER) }
        // Restores no-error so that later constructions in this process are not failed.
        RecordingGles20.error = GLES20.GL_NO_ERROR
    }
}
