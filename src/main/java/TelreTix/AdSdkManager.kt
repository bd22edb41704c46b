/*
 * Configures the ATSDK mediation SDK and its Baidu adapter, stores the DeviceHeaders provider
 * passed to init, and exposes that provider's status through read-only properties. init must run
 * first: the status properties and the lifecycle listener both read the stored provider, and
 * before init they report false or an empty id. After the SDK starts, init registers
 * ActivityLifecycleListener on the Application. From then on, each newly created activity may get
 * the provider's view stretched over its root FrameLayout.
 */
package TelreTix

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.core.api.ATSDK
import com.anythink.network.baidu.BaiduATInitManager
import com.baidu.mobads.sdk.api.BDAdConfig
import app.bridge.BaseLifecycleCallbacks
import app.reporting.DebugLog
import app.text.ByteDecoder as StringDecoder

/**
 * 程序化广告环境管理
 */
object AdSdkManager {

    /**
     * Set only by init; while null, every status property below falls back to its default.
     */
    private var adProvider: DeviceHeaders? = null

    var adSlot: AdSlot? = null

    /**
     * 程序化广告SDK初始化
     */
    fun init(
        applicationContext: Context,
        isDebug: Boolean,
        appId: String,
        appKey: String,
        channelId: String,
        subChannelId: String,
        provider: DeviceHeaders
    ) {
        // Stored before the SDK starts, so the getters and the lifecycle listener see the provider
        // from then on.
        adProvider = provider
        DebugLog.enabled = isDebug
        if (isDebug) {
            ATSDK.setNetworkLogDebug(isDebug)
            ATSDK.integrationChecking(applicationContext)
        }
        ATSDK.setPersonalizedAdStatus(1)
        ATSDK.setChannel(channelId)

        // The Baidu config builder is handed to BaiduATInitManager before ATSDK.init runs below.
        val builder = BDAdConfig.Builder()
        builder.putExtraParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        builder.putExtraParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        BaiduATInitManager.getInstance().setBDAdConfigBuilder(builder)

        // Initialisation comes before start, and test-mode device info is requested only in debug
        // mode, after start.
        ATSDK.init(applicationContext, appId, appKey)
        ATSDK.start()

        if (isDebug) {
            ATSDK.testModeDeviceInfo(applicationContext) { }
        }

        // An empty sub channel falls back to the built-in default
        ATSDK.setSubChannel(subChannelId.ifEmpty { StringDecoder.decode(byteArrayOf(), byteArrayOf()) })

        // If the context does not resolve to an Application, init returns here and no ad view is
        // ever attached to activities.
        val application = applicationContext.applicationContext as? Application ?: return
        application.registerActivityLifecycleCallbacks(ActivityLifecycleListener)
    }

    private fun checkActivityAllowed(activity: Activity): Boolean = activity.javaClass.name in emptyList<String>()

    /**
     * Each getter reads the provider on every access, so the values follow its current state
     * rather than a snapshot.
     */
    val isAdReady get() = adProvider?.isReady ?: false

    val isAdCached get() = adProvider?.isCached ?: false

    val isAdLoading get() = adProvider?.isLoading ?: false

    val isAdExpired get() = adProvider?.isExpired ?: false

    val adId get() = adProvider?.id ?: ""

    /**
     * Runs for every activity created after init registers it.
     */
    object ActivityLifecycleListener : BaseLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            super.onActivityCreated(activity, savedInstanceState)
            // Logs a decoded prefix followed by the activity's class name.
            DebugLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.javaClass.name)
            try {
                // The provider is asked for its view on each activity creation. If that view
                // already has a parent, addView throws IllegalStateException, which the catch
                // absorbs.
                val content = adProvider?.getView()
                if (content != null && checkActivityAllowed(activity)) {
                    (activity.findViewById<ViewGroup>(android.R.id.content).rootView as? FrameLayout)?.addView(
                        content,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            } catch (t: Throwable) {
                // Failures are printed and swallowed so that activity creation continues.
                t.printStackTrace()
            }
        }
    }

}
