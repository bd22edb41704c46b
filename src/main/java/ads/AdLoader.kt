/*
 * Wraps the ad facade's callback API in suspend functions that each resolve to one AdResult.
 * loadAd chooses the path: a blank ID fails at once, a cached and ready placement goes through
 * awaitRewardAd, a cached but unready one fails, and an uncached one goes through
 * loadInterstitialAd, which uses the splash call. Each awaiting function creates its own AdResult,
 * fills ecpm and isLoaded from the loaded callback, and resumes the caller with that same object
 * when the ad closes or fails. loadWithView runs loadAd on the main dispatcher and toggles a view
 * around it, and the object keeps no state between calls.
 */
package ads

import TelreTix.AdFacade as AdManager
import android.app.Activity
import android.util.Log
import android.view.View
import app.text.ByteDecoder as StringDecoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 广告加载器。
 *
 * 对 [AdManager] 的封装，提供协程形式的广告加载与展示接口：
 * - [loadAd] — 有缓存时展示奖励广告，无缓存时改用 [loadInterstitialAd]
 * - [loadInterstitialAd] — 通过 [AdManager.showSplashAd] 展示广告
 * - [showAd] — 直接展示广告，不等待结果
 */
object AdLoader {

    /** 广告加载结果 */
    data class AdResult(
        var isLoaded: Boolean = false,
        var ecpm: Double? = null,
        var isFailed: Boolean = false
    ) {
        /**
         * Replaces the data-class toString: isLoaded and ecpm are appended in declaration order,
         * and the helper receives isFailed and a closing parenthesis as the final pieces.
         */
        override fun toString(): String =
            ToStringHelper.appendLast(
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(isLoaded)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(ecpm)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                isFailed,
                ')'
            )
    }

    /**
     * 显示已缓存的广告。
     *
     * 仅当存在缓存（[AdManager.hasCachedAd]）且广告就绪
     * （[AdManager.isAdReady]）时才展示奖励广告。
     * 若无缓存，改由 [AdManager.showSplashAd] 展示。
     *
     * @param activity 宿主 Activity
     * @param placementId 广告位 ID
     */
    fun showAd(activity: Activity, placementId: String) {
        val adManager = AdManager
        // Unlike loadAd, this passes no callbacks, so the caller never learns whether the ad
        // showed, closed or failed.
        if (adManager.hasCachedAd(placementId)) {
            if (adManager.isAdReady(placementId)) {
                adManager.showRewardAd(activity, placementId)
            }
        } else {
            adManager.showSplashAd(activity, placementId)
        }
    }

    /**
     * 释放指定广告位的广告。
     *
     * @param placementId 需要释放的广告位 ID
     */
    fun clearAd(placementId: String) {
        // The log line is written after the release call and is the placement ID appended to a
        // fixed prefix.
        AdManager.releaseAd(placementId)
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId)
    }

    /**
     * 加载插屏广告。
     *
     * 通过 [AdManager.showSplashAd] 展示广告，在完成或失败回调中返回结果。
     *
     * @param activity 宿主 Activity
     * @param placementId 广告位 ID
     * @return [AdResult] 加载结果
     */
    suspend fun loadInterstitialAd(
        activity: Activity,
        placementId: String
    ): AdResult {
        // One result object is shared by every callback below, so fields set in onLoaded are still
        // present when onClosed later resumes the coroutine with it.
        val adResult = AdResult()
        return try {
            // Suspends until onClosed, onFailed or onError resumes it; onLoaded alone never
            // resumes, so the caller waits until the ad is closed. Example: loaded with ecpm 2.5
            // and then closed yields isLoaded=true, ecpm=2.5, isFailed=false.
            suspendCancellableCoroutine { continuation ->
                AdManager.showSplashAd(
                    activity,
                    placementId,
                    onLoaded = { adInfo ->
                        adResult.apply {
                            // adInfo may be null, in which case ecpm stays null while isLoaded
                            // still becomes true.
                            ecpm = adInfo?.ecpm
                            isLoaded = true
                            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    },
                    onClosed = {
                        ContinuationResumer.resume(continuation, adResult)
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    },
                    onFailed = {
                        adResult.isFailed = true
                        ContinuationResumer.resume(continuation, adResult)
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    },
                    onError = {
                        adResult.isFailed = true
                        ContinuationResumer.resume(continuation, adResult)
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                )
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's scope still cancels; any other throwable is
            // swallowed and the partly filled result is returned, which is all defaults if no
            // callback ran.
            if (e is CancellationException) throw e
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            e.printStackTrace()
            adResult
        }
    }

    /**
     * 加载奖励广告（无缓存时改用插屏广告）。
     *
     * 行为：
     * - 无 ID：按失败处理
     * - 有缓存且就绪：等待奖励广告完成回调
     * - 有缓存但未就绪：按失败处理
     * - 无缓存：改用 [loadInterstitialAd]
     *
     * @param activity 宿主 Activity
     * @param placementId 广告位 ID（可为 null）
     * @return [AdResult] 加载结果
     */
    suspend fun loadAd(activity: Activity, placementId: String?): AdResult {
        val adResult = AdResult()

        // A null or whitespace-only ID returns isFailed=true without calling the facade at all.
        if (placementId.isNullOrBlank()) {
            log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            adResult.apply { isFailed = true }
            return adResult
        }

        val adManager = AdManager
        // After the blank check, placementId is smart-cast to a non-null String for the facade
        // calls.
        if (adManager.hasCachedAd(placementId)) {
            log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The cached branch always returns here, so the interstitial path below runs only for
            // placements with no cached ad.
            return if (adManager.isAdReady(placementId)) {
                log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId)
                awaitRewardAd(activity, placementId)
            } else {
                log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId)
                adResult.apply { isFailed = true }
            }
        }

        // 无缓存，改用插屏广告
        log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The splash-based loader also ends the wait on onError, which the reward path does not
        // accept.
        return loadInterstitialAd(activity, placementId)
    }

    /**
     * 展示奖励广告并等待其回调。
     *
     * @param activity 宿主 Activity
     * @param placementId 广告位 ID
     * @return AdResult 加载结果
     */
    suspend fun awaitRewardAd(
        activity: Activity,
        placementId: String
    ): AdResult {
        // Uses the same shared-result pattern as loadInterstitialAd, but the reward call takes no
        // onError callback, so only onClosed or onFailed end the wait.
        val adResult = AdResult()
        return try {
            suspendCancellableCoroutine { continuation ->
                AdManager.showRewardAd(
                    activity,
                    placementId,
                    onLoaded = { adInfo ->
                        adResult.apply {
                            ecpm = adInfo?.ecpm
                            isLoaded = true
                            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo)
                        }
                    },
                    onClosed = {
                        ContinuationResumer.resume(continuation, adResult)
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    },
                    onFailed = {
                        adResult.isFailed = true
                        ContinuationResumer.resume(continuation, adResult)
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                )
            }
        } catch (e: Throwable) {
            // Cancellation propagates; other failures return adResult with whatever the callbacks
            // had set before the throw.
            if (e is CancellationException) throw e
            e.printStackTrace()
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            adResult
        }
    }

    /**
     * 在主线程执行：加载期间显示 [customAdViewContainer]，完成后隐藏。
     *
     * @param activity 宿主 Activity
     * @param placementId 广告位 ID
     * @param customAdViewContainer 加载期间显示的视图（可为 null）
     * @return [AdResult] 加载结果
     */
    suspend fun loadWithView(
        activity: Activity,
        placementId: String,
        customAdViewContainer: View? = null
    ): AdResult = withContext(Dispatchers.Main) {
        // withContext puts both visibility changes on the main thread, and the view stays visible
        // for the whole suspended duration of loadAd, including the time an ad is on screen until
        // it closes.
        customAdViewContainer?.visibility = View.VISIBLE
        val result = loadAd(activity, placementId)
        customAdViewContainer?.visibility = View.GONE
        result
    }

    /** 广告日志输出 */
    fun log(message: String) {
        // Every message goes to Log.d under one fixed tag, so all loader output can be filtered
        // together.
        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
    }
}
