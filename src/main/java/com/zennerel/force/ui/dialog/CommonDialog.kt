/*
 * Builds a confirm/cancel dialog. Its texts and button visibility travel in the fragment
 * arguments, while the two click callbacks live in instance fields. show() packs the arguments,
 * attaches the callbacks and displays the dialog. onViewCreated then reads the arguments back into
 * the bound views and wires each button to run its callback and then dismiss.
 */
package com.zennerel.force.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.zennerel.force.databinding.DialogCommonBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import app.text2.setThrottledClickListener

class CommonDialog : BindingDialogFragment<DialogCommonBinding>() {

    companion object {
        /**
         * The title and both button labels have defaults, so callers usually pass only content.
         * Passing showCancel = false gives a single-button dialog.
         */
        fun show(
            fm: FragmentManager,
            title: CharSequence = "温馨提示",
            content: CharSequence,
            cancelBtn: CharSequence = "取消",
            confirmBtn: CharSequence = "确定",
            showCancel: Boolean = true,
            showConfirm: Boolean = true,
            cancelAction: (() -> Unit)? = null,
            confirmAction: (() -> Unit)? = null,
        ) {
            CommonDialog().apply {
                arguments = bundleOf(
                    "title" to title,
                    "content" to content,
                    "cancelBtn" to cancelBtn,
                    "confirmBtn" to confirmBtn,
                    "showCancel" to showCancel,
                    "showConfirm" to showConfirm
                )
                this.confirmAction = confirmAction
                this.cancelAction = cancelAction
            }.showDialog(fm)
        }
    }

    override fun useFullScreenStyle() = true

    /**
     * The callbacks are not put in the Bundle. A dialog recreated by the FragmentManager from its
     * arguments therefore starts with both set to null, and its buttons then only dismiss.
     */
    private var confirmAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    /**
     * Lets code holding the instance replace the callback set by show(). It takes effect only if
     * called before the button is tapped.
     */
    fun setOnConfirmClick(action: (() -> Unit)?) {
        confirmAction = action
    }

    fun setOnCancelClick(action: (() -> Unit)?) {
        cancelAction = action
    }

    override fun onBackPressed() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogAnim)

        val title = requireArguments().getCharSequence("title")
        val content = requireArguments().getCharSequence("content")
        val cancelBtn = requireArguments().getCharSequence("cancelBtn")
        val confirmBtn = requireArguments().getCharSequence("confirmBtn")
        // getBoolean falls back to false for a missing key, but show() always writes both flags.
        val showCancel = requireArguments().getBoolean("showCancel")
        val showConfirm = requireArguments().getBoolean("showConfirm")

        binding.tvTitle.text = title
        binding.tvDesc.text = content

        binding.tvCancel.text = cancelBtn
        binding.tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE

        binding.tvOk.text = confirmBtn
        binding.tvOk.visibility = if (showConfirm) View.VISIBLE else View.GONE

        // The callback runs before dismissal, so it can still use the fragment. The state-loss
        // variant avoids an exception when the host has already saved its state.
        binding.tvOk.setThrottledClickListener {
            confirmAction?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvCancel.setThrottledClickListener {
            cancelAction?.invoke()
            dismissAllowingStateLoss()
        }

    }
}
