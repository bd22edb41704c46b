/*
 * Routes configuration setters and activity lifecycle callbacks into saved preferences,
 * registration work and event reports. Each setter saves its value through PrefsManager first,
 * then launches a RegisterManager call on the shared IO scope, so the caller does not wait for it.
 * startTracking sets the registration flag, starts the upload timer, subscribes a lifecycle
 * listener to ActivityStack, and then registers and sends a ping. The listener shares
 * foregroundStartTime and lastPageShowTime across callbacks to time foreground sessions and
 * throttle page-show reports.
 */
package app.activity2

import android.app.Activity
import app.text.ByteDecoder
import LanvaVio.EventCollector
import LanvaVio.RegisterManager
import app.ui.EventUploadTimer
import cn.solroto.api.model.HeaderBean
import cn.solroto.api.model.TrackEventParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ActivityTracker {

    /**
     * Minimum gap in milliseconds between page-show reports; isPageShowDue uses strict
     * greater-than, so a gap of exactly 60000 ms does not qualify.
     */
    private const val PAGE_SHOW_INTERVAL = 60_000L

    private val scope = CoroutineScope(Dispatchers.IO)

    private var lastPageShowTime = 0L
    /**
     * Set when the object is first initialised, so a background transition before any foreground
     * callback measures its duration from that moment.
     */
    private var foregroundStartTime = System.currentTimeMillis()

    fun setAppKey(appKey: String) {
        PrefsManager.saveToken(appKey)
        scope.launch { RegisterManager.refreshState() }
    }

    fun setLocation(location: HeaderBean.Location) {
        PrefsManager.saveLocation(location)
        scope.launch { RegisterManager.updateRegistration() }
    }

    fun setAccount(uid: String?, customId: String?) {
        // A null uid drops the whole call, so a customId passed alone is not saved.
        uid ?: return
        PrefsManager.saveAccount(uid)
        // A null customId still triggers a save, using the empty-string fallback.
        PrefsManager.saveLanguage(customId ?: "")
        scope.launch { RegisterManager.syncDeviceStatus() }
    }

    fun setBirthday(birthday: String) {
        PrefsManager.saveBirthday(birthday)
        scope.launch { RegisterManager.refreshUserState() }
    }

    /**
     * Sampling, batch and filter settings go to EventCollector and the interval goes to the timer;
     * no range checks happen here.
     */
    fun configureUpload(percentage: Int, batchSize: Int, filterValues: List<String>, intervalSeconds: Int) {
        EventCollector.setConfig(percentage, batchSize, filterValues)
        EventUploadTimer.setIntervalSeconds(intervalSeconds)
    }

    fun trackEvent(param: TrackEventParam) {
        EventCollector.reportAsync(param)
    }

    suspend fun startTracking(pageClass: Class<out Activity>, skipRegister: Boolean) {
        // skipRegister is stored directly as the registered flag before any registration runs.
        RegisterManager.registered = skipRegister
        EventUploadTimer.start()

        ActivityStack.registerListener(callOnAdd = true, object : ActivityListener {
            override fun onActivityResumed(activity: Activity) {
                // Each resume of any activity launches a separate register call on the IO scope.
                scope.launch { RegisterManager.register(ByteDecoder.decode(byteArrayOf(), byteArrayOf())) }

                // With the target page resumed at 0, 30000 and 61000 ms, only the first and third
                // resumes report a page show.
                if (isPageShowDue(activity, pageClass)) {
                    EventCollector.reportAsync(TrackEventParam.pageShow())
                }
            }

            override fun onForegroundChanged(isForeground: Boolean) {
                LogUtils.logDebug(ByteDecoder.decode(byteArrayOf(), byteArrayOf()), "isForeground = $isForeground")
                val topActivityName = ActivityStack.getTopActivity()?.javaClass?.simpleName

                if (isForeground) {
                    foregroundStartTime = System.currentTimeMillis()
                    EventCollector.reportAsync(TrackEventParam.appStart(topActivityName))
                    EventCollector.reportAsync(
                        TrackEventParam(
                            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                            opt_value = null,
                            opt_extra = TrackEventParam.OptExtra(System.currentTimeMillis())
                        )
                    )
                } else {
                    // Example: foreground at 10000 ms and background at 25000 ms gives a duration
                    // of 15000 ms.
                    val duration = if (foregroundStartTime != 0L) {
                        System.currentTimeMillis() - foregroundStartTime
                    } else 0L

                    EventCollector.reportAsync(TrackEventParam.appStop(topActivityName, duration))
                    EventCollector.reportAsync(
                        TrackEventParam(
                            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                            opt_value = duration,
                            opt_extra = TrackEventParam.OptExtra(System.currentTimeMillis())
                        )
                    )
                }
            }
        })

        // Unlike the launched calls, this one runs in the caller's coroutine, so startTracking
        // suspends until registration returns and only then queues the ping.
        RegisterManager.register(ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
        trackEvent(TrackEventParam.ping())
    }

    // True at most once per interval, and only for the given page class.
    private fun isPageShowDue(activity: Activity, targetClass: Class<out Activity>): Boolean {
        if (activity.javaClass != targetClass) return false
        val now = System.currentTimeMillis()
        // Because lastPageShowTime starts at 0, the first matching resume is always due.
        if (now - lastPageShowTime > PAGE_SHOW_INTERVAL) {
            lastPageShowTime = now
            return true
        }
        return false
    }
}
