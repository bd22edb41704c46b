/*
 * Shows a message-only dialog that the companion remembers in a static field, so code without a
 * reference can close it later through dismiss().
 */
package com.zennerel.force.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.zennerel.force.databinding.DialogPermissionBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment

class PermissionDialog : BindingDialogFragment<DialogPermissionBinding>() {

    companion object {

        /**
         * Holds the last dialog shown or recreated. A second show() overwrites it, so dismiss()
         * only closes the newest one.
         */
        private var instance: PermissionDialog? = null

        fun show(
            fm: FragmentManager,
            content: CharSequence,
        ) {
            PermissionDialog().apply {
                arguments = bundleOf(
                    "content" to content
                )
                instance = this

            }.showDialog(fm)
        }

        fun dismiss() {
            instance?.dismissAllowingStateLoss()
        }

    }

    override fun useFullScreenStyle() = true

    override fun onBackPressed() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reassigned here so that a dialog rebuilt by the FragmentManager, not by show(), is the
        // one dismiss() reaches.
        instance = this
        dialog?.window?.setWindowAnimations(R.style.DialogAnim)

        val content = requireArguments().getCharSequence("content")
        binding.tvDesc.text = content
    }
}
