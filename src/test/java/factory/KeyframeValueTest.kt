/*
 * Parses Lottie-style JSON into keyframes with AnimatableValueParser and checks how a
 * PointAnimation interpolates them by progress. It also checks that static values and expressions
 * parse as expected.
 */
package factory

import android.graphics.PointF
import android.graphics.Rect
import androidx.collection.LongSparseArray
import androidx.collection.SparseArrayCompat
import animation.PointAnimation
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.parser.moshi.JsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyframeValueTest {

    private fun read(json: String) = JsonReader.of(Buffer().writeUtf8(json))

    private fun assertPoint(x: Float, y: Float, point: PointF) {
        assertEquals(x, point.x, 0.01f)
        assertEquals(y, point.y, 0.01f)
    }

    @Test
    fun parsedPointKeyframesAnimateByProgress() {
        val composition = LottieComposition()
        // The composition spans frames 0 to 20 at 30 fps, and progress is mapped onto that span.
        composition.init(Rect(), 0f, 20f, 30f, emptyList(), LongSparseArray(), emptyMap(), emptyMap(),
            SparseArrayCompat(), emptyMap(), emptyList())
        // the last keyframe only gives the end value of the one before it
        val value = AnimatableValueParser.parsePoint(read("""{"a":1,"k":[
            {"t":0,"s":[0,0],"o":{"x":0,"y":0},"i":{"x":1,"y":1}},
            {"t":10,"s":[10,20]},{"t":20,"s":[30,20]}]}"""), composition)
        assertEquals(2, value.keyframes.size)
        // The first keyframe ends where the next one starts, at frame 10.
        assertEquals(10f, value.keyframes[0].endFrame)

        val animation = PointAnimation(value.keyframes)
        animation.progress = 0.25f
        // Progress 0.25 is frame 5, halfway through the first keyframe, so linear easing gives
        // half of (10, 20).
        assertPoint(5f, 10f, animation.value)
        animation.progress = 0.75f
        // Progress 0.75 is frame 15, halfway from (10, 20) to (30, 20).
        assertPoint(20f, 20f, animation.value)
    }

    @Test
    fun staticValueAndExpression() {
        val composition = LottieComposition()
        val opacity = AnimatableValueParser.parseInteger(read("""{"a":0,"k":80}"""), composition)
        // With "a":0 the value is static and becomes one keyframe holding 80.
        assertEquals(80, opacity.keyframes.single().startValue)
        // expressions are not run: no keyframes, a warning on the composition
        assertEquals(0, AnimatableValueParser.parseFloat(read("\"time * 2\""), composition).keyframes.size)
        assertEquals(1, composition.warnings.size)
    }
}
