/*
 * Shows a modal user-agreement dialog. On view creation it reads the body text from the fragment
 * arguments, builds the title from a decoded prefix plus the app name, and renders the body with
 * two highlighted, clickable keywords. Each button dismisses the dialog and then fires its
 * optional callback, so the host must assign the callbacks before the user taps.
 */
package com.ixnovik.privacy.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.text.ByteDecoder as StringDecoder
import app.text2.SpanUtils
import app.text2.setThrottledClickListener
import com.solroto.base.binding.BindingDialogFragment
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyDialogUserProtocolBinding

class FirstDialogFragment : BindingDialogFragment<PrivacyDialogUserProtocolBinding>() {

    var onDisagreeCallback: (() -> Unit)? = null
    var onAgreeCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // A missing argument becomes an empty string, so the body is blank rather than crashing,
        // though requireArguments still throws if no arguments bundle was set.
        val content = requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()
        val appName = requireContext().getString(R.string.textAppName)
        
        binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName
        
        applyLinkSpans(requireContext(), binding.tvContent, content)
        
        binding.yes.setThrottledClickListener {
            // Dismissing first means the callback runs while the dialog is already closing, and
            // allowing state loss lets a late tap still close it.
            dismissAllowingStateLoss()
            onAgreeCallback?.invoke()
        }
        
        binding.no.setThrottledClickListener {
            dismissAllowingStateLoss()
            onDisagreeCallback?.invoke()
        }
    }
    
    // Shows the content with both link keywords highlighted and clickable
    fun applyLinkSpans(context: Context, textView: TextView, content: String) {
        val firstLink = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val secondLink = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val linkColor = ContextCompat.getColor(context, R.color.primaryColor)
        val spannableString = SpannableString.valueOf(content)
        
        SpanUtils.applyClickSpan(spannableString, firstLink, linkColor) {
            UserProtocolClickAction(context)
        }
        SpanUtils.applyClickSpan(spannableString, secondLink, linkColor) {
            UserProtocolClickAction(context)
        }
        
        SpanUtils.showLinkText(textView, spannableString)
    }
    
    /**
     * Returning true consumes back presses, so the dialog can only be left through the two
     * buttons.
     */
    override fun onBackPressed() = true
}
