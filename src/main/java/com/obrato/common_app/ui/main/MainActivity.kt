package com.obrato.common_app.ui.main

import TelreTix.AdFragmentLauncher
import TelreTix.OpenAdController
import ads.ApiService
import android.os.Bundle
import app.activity2.PrefsManager
import com.obrato.statistics.ApiService as StatisticsApi
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.fragment.TabTitleProvider
import app.tabs.SpringTabData
import app.tabs.TabFactory
import com.ixnovik.privacy.PrivacyNavigator
import com.obrato.common_app.R
import com.zennerel.force.R as AppR
import com.obrato.common_app.databinding.ActivityMainBinding
import com.obrato.tabbar.TabHolder
import com.solroto.base.binding.BindingActivity

/** The launcher: the tab pages above the tab bar; an intent action naming a tab opens that tab. */
class MainActivity : BindingActivity<ActivityMainBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back on the main screen asks through the exit dialog
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = AdFragmentLauncher.showDialog(this@MainActivity, ApiService.EXIT_PLACEMENT)
        })
        if (PrivacyNavigator.needsPrivacyPrompt()) {
            PrivacyNavigator.showFirstDialog(this, getString(AppR.string.privacy_first_content), getString(AppR.string.privacy_second_content),
                onAgree = {
                    PrivacyNavigator.setPrivacyNeeded(false)
                    StatisticsApi.initUmeng(PrefsManager.isDebugEnabled())
                    showOpenAd()
                },
                onDisagree = { finish() })
        } else {
            showOpenAd()
        }
    }

    /** The open ad, then the main screen once it finished or timed out. */
    private fun showOpenAd() {
        OpenAdController(this, ApiService.OPEN_PLACEMENT, binding.openAd, {}, {
            binding.openAd.visibility = View.GONE
            showMain()
        }).loadAd()
    }

    private fun showMain() {
        binding.tabBar.setup(supportFragmentManager, R.id.commonIdContainer, ::MainTabHolder, TabFactory::createFragment)
        val keys = TabFactory.tabs.map { it.title }
        binding.tabBar.setTabs(TabFactory.tabs, false, intent.action?.takeIf { it in keys } ?: keys.first())
    }
}

/** A tab cell: its icon and label in the tab's colours, with the tab's key as its view id name. */
class MainTabHolder(parent: ViewGroup) : TabHolder(parent, R.layout.commonLayoutTwo) {
    override fun onBind(tab: TabTitleProvider) {
        val data = tab as SpringTabData
        val selected = isSelected(tab.title)
        itemView.id = itemView.resources.getIdentifier(tab.title, "id", itemView.context.packageName)
        itemView.findViewById<ImageView>(R.id.commonIdIcon)
            .setImageResource(if (selected) data.iconSelectRes ?: data.iconRes else data.iconRes)
        itemView.findViewById<TextView>(R.id.commonIdLabel).apply {
            text = data.label
            setTextColor(if (selected) data.selectTextColor else data.normalTextColor)
        }
    }
}
