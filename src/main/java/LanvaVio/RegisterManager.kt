/*
 * Registers the device with the tracking server and uploads stored events, both as JSON posted
 * through PrefsManager.sendRequest to serverUrl. register stops once one attempt has succeeded,
 * while the other registration methods resend without reading or setting registered. Every attempt
 * saves its outcome through PrefsManager and tracks a registerDevice event, failures included.
 */
package LanvaVio

import android.provider.Settings
import app.activity2.ActivityTracker
import app.activity2.LogUtils
import app.activity2.PrefsManager
import app.trackevent.TrackEventStore
import app.trackevent.toParam
import cn.solroto.api.model.HeaderBean
import cn.solroto.api.model.TrackEventParam
import com.google.gson.Gson
import com.obrato.statistics.ApiService as StatisticsApi
import com.quatatec.security.SecuritySdk
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Registers this device with the tracking server (its HeaderBean) and uploads the stored events there.
 * The server is [serverUrl] (App sets it from R.string.track_server); nothing is sent while it is empty.
 */
object RegisterManager {

    private const val TAG = "RegisterManager"
    /**
     * Upper bound of events per upload, so 120 stored events are sent as 50, 50 and 20 over three
     * calls.
     */
    private const val UPLOAD_BATCH = 50

    var serverUrl = ""

    /**
     * Written only by register, from the attempt's result, so after a failure the next register
     * call tries again.
     */
    var registered = false

    suspend fun register(source: String) {
        if (registered) return
        LogUtils.logDebug(TAG, "register, source = $source")
        registered = sendRegistration()
    }

    // each sends the registration again with the value that was just stored
    suspend fun refreshState() = sendRegistration()

    suspend fun updateRegistration() = sendRegistration()

    suspend fun syncDeviceStatus() = sendRegistration()

    suspend fun refreshUserState() = sendRegistration()

    /** Sends up to one batch of stored events and deletes them once the server took them. */
    suspend fun uploadEvents() {
        if (serverUrl.isEmpty() || TrackEventStore.countEvents() == 0) return
        val events = TrackEventStore.loadEvents(UPLOAD_BATCH)
        // A non-empty response counts as acceptance; an empty one keeps the batch for the next
        // call, and an exception from post reaches the caller.
        if (post(Gson().toJson(events.map { it.toParam() })).isNotEmpty()) {
            TrackEventStore.deleteEvents(events)
        }
    }

    private suspend fun sendRegistration(): Boolean {
        // False without any request when serverUrl is empty, and false when post throws (the error
        // is logged) or answers empty; true only for a non-empty response.
        val uploaded = serverUrl.isNotEmpty() && runCatching { post(Gson().toJson(buildHeader())) }
            .onFailure { LogUtils.logDebug(TAG, "register failed: $it") }
            .getOrDefault("").isNotEmpty()
        PrefsManager.saveRegisteredFlag(uploaded)
        ActivityTracker.trackEvent(TrackEventParam.registerDevice(uploaded))
        return uploaded
    }

    private suspend fun buildHeader(): HeaderBean {
        val context = PrefsManager.getContext()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return HeaderBean(
            device = HeaderBean.Device(
                imei = null, oaid = StatisticsApi.fetchOaid(), mac = null, mac1 = null,
                android_id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
                device_id = PrefsManager.getStoredDeviceId(), bucket_id = PrefsManager.getStoredProvince(),
                bdid = null, atid = null, dmid = null
            ),
            app = HeaderBean.App(
                PrefsManager.getAppId(), context.packageName, info.versionName.orEmpty(), info.versionCode,
                PrefsManager.getStoredRegion(), info.firstInstallTime.toString()
            ),
            market = HeaderBean.Market(PrefsManager.getChannel(), null),
            location = null,
            risk = HeaderBean.Risk(null, SecuritySdk.checkAll(context), null, null, null, null, null)
        )
    }

    /**
     * Turns the callback of sendRequest into a suspend call that resumes with the string the
     * callback passes.
     */
    private suspend fun post(body: String) = suspendCancellableCoroutine { continuation ->
        PrefsManager.sendRequest(serverUrl, "POST", body) { continuation.resume(it) }
    }
}
