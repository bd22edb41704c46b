/*
 * Wraps the Umeng analytics SDK in a singleton. initSdk stores the application context, key and
 * channel and pre-initialises the SDK, and initUmeng then completes setup from those stored
 * values. trackEvent sends events, and fetchOaid looks up a device OAID. initSdk must run before
 * initUmeng or fetchOaid, because both read its lateinit fields.
 */
package com.obrato.statistics

import android.annotation.SuppressLint
import android.app.ActivityThread
import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

@SuppressLint("StaticFieldLeak")
object ApiService {

    private lateinit var appContext: Context
    private lateinit var appKey: String
    private lateinit var channel: String
    fun initSdk(context: Context, key: String, ch: String) {
        // Keeping only the application context means this static object does not hold on to an
        // activity.
        appContext = context.applicationContext
        appKey = key
        channel = ch
        UMConfigure.preInit(context, key, ch)
    }

    fun initUmeng(logEnable: Boolean) {
        UMConfigure.setLogEnabled(logEnable)
        UMConfigure.init(appContext, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    @JvmOverloads
    fun trackEvent(eventName: String, params: Map<String, Any>? = null) {
        if (params != null) {
            // Parameter values are sent as strings, so the number 3 becomes "3".
            MobclickAgent.onEvent(ActivityThread.currentApplication(), eventName, params.mapValues { it.value.toString() })
        } else {
            MobclickAgent.onEvent(ActivityThread.currentApplication(), eventName)
        }
    }

    // Waits at most 2 seconds for an OAID; any failure yields an empty string.
    suspend fun fetchOaid(): String {
        return try {
            withTimeoutOrNull(2000L) {
                // Two sources race here. The isActive checks let only the first callback resume,
                // and later callbacks are ignored.
                suspendCancellableCoroutine { coroutine ->
                    UMConfigure.getOaid(appContext) { if (coroutine.isActive) coroutine.resume(it ?: getDefaultString()) }
                    DemoHelper {
                        if (coroutine.isActive) coroutine.resume(
                            it ?: getDefaultString()
                        )
                    }.getDeviceIds(appContext)
                }
            } ?: ""
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    fun getDefaultString() = ""

}
