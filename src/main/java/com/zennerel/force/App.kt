/*
 * Sets up the application process. onCreate works out whether the build is debuggable, passes that
 * flag and the channel string to the settings store, the statistics SDK and the ad SDK in that
 * order, routes ad reports into the event tracker, starts activity tracking, and reposts
 * connectivity changes on the default EventBus. The tab configuration and the settings page's ad
 * reach the shared app code through the members App overrides.
 */
package com.zennerel.force

import TelreTix.AdDelegate
import TelreTix.AdFacade
import TelreTix.AdFragmentLauncher
import ads.ApiService
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.state.AppHost
import app.state.AppHolder
import TelreTix.AdSdkManager
import TelreTix.DeviceHeaders
import TelreTix.AdSlot
import LanvaVio.RegisterManager
import app.activity2.ActivityTracker
import app.activity2.PrefsManager
import cn.solroto.api.model.TrackEventParam
import com.obrato.common_app.ui.main.MainActivity
import com.obrato.statistics.ApiService as StatisticsApi
import com.ixnovik.privacy.PrivacyNavigator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import android.content.pm.ApplicationInfo
import android.view.View
import app.tabs.SpringTabData
import com.obrato.common_app.AppConfig
import com.ixnovik.privacy.ui.PrivacySettingsFragment
import com.obrato.common_app.AppContext
import com.zennerel.force.ui.home.HomeFragment
import com.zennerel.force.ui.tool.ToolFragment
import network.NetworkStateReader
import org.greenrobot.eventbus.EventBus
import com.obrato.common_app.R as CommonR

class App : AppContext(), AppHost {

    /**
     * lazy holds back the getString calls until config is first read, because the App's resources
     * are not ready while the object is still being constructed. The tabs keep list order: home,
     * tool, then me, which shows PrivacySettingsFragment.
     */
    override val config by lazy {
        AppConfig(
            getString(R.string.app_name), listOf(
                SpringTabData("home", getString(R.string.tab_home), CommonR.drawable.commonDrawableIconOne, null, HomeFragment::class.java),
                SpringTabData("tool", getString(R.string.tab_tool), CommonR.drawable.commonDrawableIconTwo, null, ToolFragment::class.java),
                SpringTabData("me", getString(R.string.tab_me), CommonR.drawable.commonDrawableIconThree, null, PrivacySettingsFragment::class.java),
            )
        )
    }

    /** Every kind of ad runs on the ad SDK; no view is laid over the pages. */
    private val adProvider = object : DeviceHeaders {
        override val isReady = true
        override val isCached = true
        override val isLoading = true
        override val isExpired = true
        override val id get() = ""
        override fun getView(): View? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Infix and binds tighter than !=, so this reads (flags and FLAG_DEBUGGABLE) != 0, true
        // only for a build marked debuggable.
        val debuggable = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // event tracking: the settings store (it initializes MMKV) and HTTP client, then the statistics SDK (in full once agreed)
        PrefsManager.init(this, getChannel(), "", "", debuggable)
        // the start-up providers of the manifest: created before onCreate on a device, here at the latest
        for (authority in listOf("$packageName.androidx-startup", "$packageName.utils")) {
            // Acquiring a client makes the system create a provider that exists. For an unknown
            // authority it returns null, which the safe call skips, and close drops the reference
            // at once.
            contentResolver.acquireContentProviderClient(authority)?.close()
        }
        RegisterManager.serverUrl = getString(R.string.track_server)
        StatisticsApi.initSdk(this, "", getChannel())
        if (!PrivacyNavigator.needsPrivacyPrompt()) StatisticsApi.initUmeng(debuggable)
        AdSdkManager.init(this, debuggable, "", "", getChannel(), "", adProvider)
        // the ad reports are tracking events
        AdSdkManager.adSlot = object : AdSlot {
            // The first four values go straight into TrackEventParam; time, ecpm, adType and
            // requestId travel together in its OptExtra.
            override fun report(category: String, action: String, label: String, value: Long?, time: Long, ecpm: Double?, adType: Int, requestId: String) =
                ActivityTracker.trackEvent(TrackEventParam(category, action, label, value, TrackEventParam.OptExtra(time, ecpm, adType, requestId)))
        }
        AdFacade.init(this)
        AdDelegate.init(this)
        AppHolder.init(this, this)
        // MainScope dispatches to the main thread, so this block runs after onCreate has returned,
        // not during it.
        MainScope().launch { ActivityTracker.startTracking(MainActivity::class.java, false) }
        // the home page follows the connection through the event bus
        ContextCompat.registerReceiver(this, object : BroadcastReceiver() {
            // Each broadcast reads the network state afresh. The receiver is registered on the
            // application, so it is not tied to the life of any screen.
            override fun onReceive(context: Context, intent: Intent) = EventBus.getDefault().post(NetworkStateReader.getNetworkState(context))
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun getChannel(): String = getString(R.string.channel)

    /** The settings page's ad: the refreshing native ad of HomeAdFragment. */
    override fun attachAd(container: ViewGroup) =
        AdFragmentLauncher.showHomeAd(container.context as AppCompatActivity, container.id, ApiService.NATIVE_PLACEMENT)

    companion object {
        // JvmStatic lets Java call App.getAppContext() on the class; the getter reads instance on
        // every call.
        @JvmStatic
        val appContext: Context get() = instance
    }
}
