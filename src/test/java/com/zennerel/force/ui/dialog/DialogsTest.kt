/*
 * Shows each dialog on a bare ResultHost activity and checks its texts, its buttons, and that it
 * leaves the fragment manager after a click or a dismiss. idle() runs the main looper after every
 * show or click because fragment transactions commit asynchronously, so a lookup made before it
 * would find nothing.
 */
package com.zennerel.force.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.obrato.widget.PermissionUsageDialog
import com.zennerel.force.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Implements the usage dialog's listener so the dialog can hand its answer to the hosting
 * activity; results keeps every answer in the order it arrived.
 */
class ResultHost : AppCompatActivity(), PermissionUsageDialog.ResultListener {
    val results = mutableListOf<Boolean>()
    override fun onResult(result: Boolean) { results += result }
}

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val controller = Robolectric.buildActivity(ResultHost::class.java).setup()
    private val host = controller.get()
    private val fm = host.supportFragmentManager

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Returns the first fragment of the given type, or null once it has been removed.
     */
    private fun shown(type: Class<*>) = fm.fragments.firstOrNull { type.isInstance(it) } as DialogFragment?
    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id)

    @Test
    fun commonDialogShowsItsTextsAndEachButtonRunsItsActionThenCloses() {
        val ran = mutableListOf<String>()
        // A fresh dialog is shown for each button, confirm first, so the recorded actions must
        // read confirm and then cancel.
        for (button in listOf(R.id.tv_ok, R.id.tv_cancel)) {
            // The third text labels tv_cancel and the fourth labels tv_ok, as the text check below
            // confirms.
            CommonDialog.show(fm, "Title", "Body", "No", "Yes",
                cancelAction = { ran += "cancel" }, confirmAction = { ran += "confirm" })
            idle()
            val dialog = shown(CommonDialog::class.java)!!
            assertEquals(listOf("Title", "Body", "No", "Yes"),
                listOf(R.id.tv_title, R.id.tv_desc, R.id.tv_cancel, R.id.tv_ok).map { dialog.text(it).text.toString() })
            dialog.text(button).performClick()
            idle()
            assertNull(shown(CommonDialog::class.java))
        }
        assertEquals(listOf("confirm", "cancel"), ran)
    }

    @Test
    fun commonDialogHidesTheButtonsItIsToldTo() {
        // Only the content and showCancel are passed; the remaining parameters take their
        // defaults.
        CommonDialog.show(fm, content = "Body", showCancel = false)
        idle()
        val dialog = shown(CommonDialog::class.java)!!
        assertEquals(View.GONE, dialog.text(R.id.tv_cancel).visibility)
        assertEquals(View.VISIBLE, dialog.text(R.id.tv_ok).visibility)
    }

    @Test
    fun permissionDialogShowsItsTextUntilDismissed() {
        PermissionDialog.show(fm, "Needs the camera")
        idle()
        assertEquals("Needs the camera", shown(PermissionDialog::class.java)!!.text(R.id.tv_desc).text.toString())
        // Dismissed through the class rather than through the dialog instance.
        PermissionDialog.dismiss()
        idle()
        assertNull(shown(PermissionDialog::class.java))
        // one shown again and recreated with its screen is the one dismissed
        PermissionDialog.show(fm, "Needs the camera")
        idle()
        // Recreation destroys the activity and restores the dialog in a new fragment manager, so
        // the class-level dismiss must reach the restored instance rather than the destroyed one.
        val recreated = controller.recreate().get().supportFragmentManager
        PermissionDialog.dismiss()
        idle()
        assertNull(recreated.fragments.firstOrNull { it is PermissionDialog })
    }

    @Test
    fun permissionUsageDialogHandsEachAnswerToItsHost() {
        for (button in listOf(R.id.tv_ok, R.id.tv_cancel)) {
            PermissionUsageDialog.showDialog(fm, "Camera", "To measure light")
            idle()
            val dialog = shown(PermissionUsageDialog::class.java)!!
            // title and text are kept under hidden keys that share one slot: both show the text
            assertEquals("To measure light", dialog.text(R.id.tv_desc).text.toString())
            dialog.text(button).performClick()
            idle()
            assertNull(shown(PermissionUsageDialog::class.java))
        }
        // Confirm reports true and cancel reports false, in click order.
        assertEquals(listOf(true, false), host.results)
    }
}
