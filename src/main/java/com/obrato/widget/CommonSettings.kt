/*
 * Builds a settings header inside this FrameLayout through view binding, filled with the app icon,
 * name and version name from AppInfo.
 */
package com.obrato.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.info.AppInfo
import com.obrato.widget.databinding.CommonSettingsBinding

class CommonSettings @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    val binding = CommonSettingsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivLogo.setImageDrawable(AppInfo.getAppIcon(context))
        binding.tvAppName.setText(AppInfo.getAppName(context))
        binding.itemVersion.rightText = AppInfo.getVersionName(context)
        binding.itemVersion.arrowVisible = false
        binding.itemChannel.arrowVisible = false
        // A long press on the version item reveals the channel item, and returning true consumes
        // the long click so no ordinary click follows it.
        binding.itemVersion.setOnLongClickListener { showChannelItem(this) }
    }

    companion object {
        private fun showChannelItem(settings: CommonSettings): Boolean {
            settings.binding.itemChannel.visibility = VISIBLE
            return true
        }
    }

    /**
     * Only the logo and name are hidden, and the version and channel items stay as they were.
     */
    fun hideLogoAndAppName() {
        binding.ivLogo.visibility = GONE
        binding.tvAppName.visibility = GONE
    }
}
