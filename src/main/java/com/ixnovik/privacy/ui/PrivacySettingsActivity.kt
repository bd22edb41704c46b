/*
 * Hosts the privacy settings screen: onCreate places a PrivacySettingsFragment in the actionButton
 * container, and hostView supplies a toolbar whose visible back arrow calls onBackPressed. Two
 * nullable delegated extras style the toolbar: dark mode turns the arrow and title white and, only
 * in that case, applies the background colour if one was passed.
 */
package com.ixnovik.privacy.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ui.FragmentUtils as ViewBinder
import app.text.ByteDecoder as StringDecoder
import extras.bundleExtra
import app.ui.inflateToolbar
import com.solroto.base.binding.BindingActivity
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyActivitySettingsBinding

class PrivacySettingsActivity : BindingActivity<PrivacyActivitySettingsBinding>() {
    
    private val darkModeEnabled: Boolean? by bundleExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val toolbarBackgroundColor: Int? by bundleExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override val viewBinder: ViewBinder get() = ViewBinder.ActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replace drops any fragment already in the container, including one restored by
        // super.onCreate, and allowing state loss avoids the exception a plain commit throws after
        // state is saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.actionButton, PrivacySettingsFragment())
            .commitAllowingStateLoss()
    }

    override val hostView: View get() {
        return inflateToolbar(this) { val toolbarBinding = this
            toolbarBinding.title.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            toolbarBinding.back.isVisible = true
            
            if (darkModeEnabled == true) {
                toolbarBinding.back.setColorFilter(Color.WHITE)
                toolbarBinding.title.setTextColor(Color.WHITE)
                
                if (toolbarBackgroundColor != null) {
                    toolbarBinding.root.setBackgroundColor(toolbarBackgroundColor!!)
                }
            }
            
            toolbarBinding.back.setOnClickListener { onBackPressed() }
        }
    }
}
