/*
 * Shows a title and description passed through fragment arguments, with OK and Cancel buttons that
 * report true or false to whichever parent fragment or activity implements ResultListener, then
 * dismiss. showDialog builds the instance and its argument bundle, onCreateView inflates the
 * binding, and onViewCreated reads the same keys back and wires the buttons and key handling. The
 * back key is consumed, so only the two buttons close the dialog.
 */
package com.obrato.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obrato.widget.databinding.WidgetDialogPermissionUsageBinding

class PermissionUsageDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; touching it earlier throws as an uninitialized lateinit property.
     */
    private lateinit var binding: WidgetDialogPermissionUsageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            WidgetDialogPermissionUsageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // cancels the dialog; other keys fall through.
        dialog?.setOnKeyListener { di, i, e -> isBackKey(di, i, e) }
        dialog?.window?.setWindowAnimations(R.style.PermissionDialogAnim)
        // requireArguments throws when no bundle was set, so the dialog must be created through
        // showDialog, and these keys must match the ones written there.
        val title = requireArguments().getCharSequence(app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
        val desc = requireArguments().getCharSequence(app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.apply {
            tvTitle.text = title
            tvDesc.text = desc
            tvOk.setOnClickListener { onOkClick(this@PermissionUsageDialog, it) }
            tvCancel.setOnClickListener { onCancelClick(this@PermissionUsageDialog, it) }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Exceptions from the fragment transaction, such as committing after the host saved its
        // state, are printed instead of propagated, and the dialog then does not appear.
        try {
            super.show(manager, tag)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    fun showSafely(manager: FragmentManager?) {
        manager ?: return
        show(manager, this::class.java.name)
    }

    interface ResultListener {
        fun onResult(result: Boolean)
    }

    @JvmName("requireResultHost") // Fragment.requireHost() has the same JVM signature
    private inline fun <reified T> requireHost(): T {
        // Fails with a message naming this class and the missing type when neither the parent
        // fragment nor the activity implements T.
        return findHost<T>() ?: throw Exception(this::class.java.toString() + app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf()) + T::class.java.toString())
    }

    // Parent fragment first, then the hosting activity
    private inline fun <reified T> findHost(): T? {
        return parentFragment as? T ?: requireActivity() as? T
    }

    companion object {
        fun showDialog(manager: FragmentManager, title: CharSequence, desc: CharSequence) {
            PermissionUsageDialog().apply {
                arguments = bundleOf(
                    app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf()) to title,
                    app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf()) to desc
                )
            }.showSafely(manager)
        }

        private fun onOkClick(dialog: PermissionUsageDialog, view: View) {
            // The host is resolved at click time; if that throws, no result is delivered and the
            // dialog stays open.
            val host = dialog.requireHost<ResultListener>()
            host.onResult(true)
            // The result reaches the host before dismissal; allowing state loss lets the dismiss
            // go through even after the host saved its state.
            dialog.dismissAllowingStateLoss()
        }

        private fun onCancelClick(dialog: PermissionUsageDialog, view: View) {
            val host = dialog.requireHost<ResultListener>()
            host.onResult(false)
            dialog.dismissAllowingStateLoss()
        }

        private fun isBackKey(di: DialogInterface, i: Int, e: KeyEvent?): Boolean {
            return i == KeyEvent.KEYCODE_BACK
        }
    }
}
