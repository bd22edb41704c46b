/*
 * Shows a two-button dialog whose text comes from a string argument; either button closes it and
 * then runs the matching callback, if one was assigned.
 */
package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import app.text.ByteDecoder as StringDecoder
import app.text2.setThrottledClickListener
import com.solroto.base.binding.BindingDialogFragment
import com.ixnovik.privacy.databinding.PrivacyDialogProtocolSorryBinding

class SecondDialogFragment : BindingDialogFragment<PrivacyDialogProtocolSorryBinding>() {

    var noCallback:(()->Unit)? = null
    var yesCallback:(()->Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogContent.text = requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        binding.yes.setThrottledClickListener {
            // Dismissing with state loss allowed avoids an exception when the click arrives after
            // the state was saved.
            dismissAllowingStateLoss()
            yesCallback?.invoke()
        }
        binding.no.setThrottledClickListener {
            dismissAllowingStateLoss()
            noCallback?.invoke()
        }
    }

    /**
     * Returning true marks the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
