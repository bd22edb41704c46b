/*
 * Starts MainActivity through Robolectric and builds a right-side toolbar with createRightToolbar.
 * It binds the returned view to BaseToolbarBinding to check the title, the hidden back button and
 * divider, and that tapping the right text runs the given click.
 */
package toolbar

import android.view.View
import com.obrato.common_app.ui.main.MainActivity
import com.solroto.base.databinding.BaseToolbarBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolbarFactoryTest {
    @Test
    fun rightToolbarShowsItsTextsAndRunsItsClick() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var clicked = false
        val binding = BaseToolbarBinding.bind(activity.createRightToolbar("标题", "保存", { clicked = true }, showBack = false))
        assertEquals("标题", binding.title.text)
        assertEquals(View.GONE, binding.back.visibility)
        assertEquals(View.GONE, binding.divider.visibility)
        // performClick runs the listener synchronously, so clicked is set before the next assert.
        binding.rightTv.performClick()
        assertTrue(clicked)
    }
}
