/*
 * Shows an ad for a placement keyword through AdDelegate and turns its callbacks into one
 * VerifyResult that a coroutine can await. showAndVerify switches to the main dispatcher, toggles
 * an optional loading view and hands off to runVerification. runVerification may skip the ad when
 * the validator grants a retry; otherwise it tries the given keyword and then the constructor's
 * label. checkAndVerify takes the native path when no ad is cached and the interstitial path when
 * a cached ad is ready. Both request methods suspend until a specific callback resumes them,
 * sharing one result object that the callbacks fill in place.
 */
package ads

import android.app.Activity
import android.view.View

import TelreTix.AdDelegate

import app.text.ByteDecoder as StringDecoder

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * label is the fallback keyword tried after the caller's keyword does not succeed; logger and
 * onError are skipped when null, and validator is consulted only when a reload is requested.
 */
class AdVerifier(
    private val label: String? = null,
    private val logger: ((String) -> Unit)? = null,
    // 上层重试机会条件检查
    private val validator: (suspend () -> Boolean)? = null,
    // 错误回调
    private val onError: ((String) -> Unit)? = null,

    ) {
    /**
     * Kept mutable so ad callbacks can fill one instance before the coroutine resumes with it.
     * success turns true only after an onInfo callback; cancelled marks a blank keyword, a cached
     * ad that is not ready, or a native failure; retryable is set only by the validator branch.
     */
    data class VerifyResult(
        var success: Boolean = false,
        var score: Double? = null,
        var message: String? = null,
        var detail: String? = null,
        var code: Int? = null,
        var value: Double? = null,
        var retryable: Boolean = false, // 是否可重试
        var cancelled: Boolean = false, // 是否已取消
    )

    companion object {
        /**
         * Lives in the companion so a placement's ad can be released without an AdVerifier
         * instance.
         */
        fun cancel(placementId: String) {
            AdDelegate.releaseAd(placementId)
        }
    }

    // 校验期间显示 loadingView；retry 为 true 且结果可重试时通知 onError
    suspend fun showAndVerify(
        activity: Activity, label: String,
        loadingView: View? = null,
        toReload: Boolean,
        retry: Boolean = true
    ): VerifyResult {
        // Running on the main dispatcher keeps the visibility changes and the AdDelegate calls on
        // the UI thread, and the loading view is hidden only after runVerification returns.
        return withContext(Dispatchers.Main) {
            loadingView?.visibility = View.VISIBLE
            val result = runVerification(activity, label, toReload)
            loadingView?.visibility = View.GONE
            // onError fires only when retry is true and the validator branch produced a retryable
            // result; every other outcome reaches the caller through the returned result alone.
            if (retry && result.retryable) onError?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            result
        }
    }


    /**
     * The label parameter shadows the property of the same name, so the fallback attempt below
     * reads this.label explicitly.
     */
    private suspend fun runVerification(
        activity: Activity,
        label: String?,
        shouldReload: Boolean
    ): VerifyResult {
        logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label)
        val failed = VerifyResult()
        // With shouldReload true and a validator answering true, no ad is shown and an otherwise
        // empty retryable result returns; a null validator counts as false.
        if (shouldReload && validator?.invoke() == true) {
            logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            failed.retryable = true
            return failed
        }
        logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label)
        // Example: keyword "a" with no cached ad whose native request fails yields a cancelled
        // result, so the constructor label is then checked the same way; a null or blank label
        // ends cancelled.
        val mainResult = checkAndVerify(activity, label)
        if (mainResult.success) return mainResult
        logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.label)
        return checkAndVerify(activity, this.label)
    }


    private suspend fun checkAndVerify(
        activity: Activity, keyword: String?
    ): VerifyResult {
        val failed = VerifyResult()
        // A null or blank keyword is answered as cancelled before AdDelegate is queried.
        if (keyword.isNullOrBlank()) {
            logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + keyword)
            failed.cancelled = true
            return failed
        }
        // No cached ad for this keyword sends the request to the native path.
        if (!AdDelegate.hasCachedAd(keyword)) {
            logger?.invoke(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + keyword +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return requestWithFallback(activity, keyword, logger)
        }
        logger?.invoke(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + keyword +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // A cached ad that is ready goes to the interstitial path; one that is cached but not
        // ready is answered as cancelled without showing anything.
        if (AdDelegate.isAdReady(keyword)) {
            logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + keyword)
            return requestAndAwait(activity, keyword, logger)
        }
        logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + keyword)
        failed.cancelled = true
        return failed
    }

    private suspend fun requestWithFallback(
        activity: Activity, keyword: String, logger: ((String) -> Unit)?
    ): VerifyResult {
        val failed = VerifyResult()
        return try {
            // Only onFailed and onRewarded resume the coroutine; onLoaded and onShown just log.
            // onInfo writes into the shared result and sets success, so the returned value
            // reflects whatever onInfo delivered before the resuming callback.
            suspendCancellableCoroutine { cont ->
                AdDelegate.showNativeAd(activity, keyword, onFailed = {
                    logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    failed.cancelled = true
                    cont.resume(failed)
                }, onLoaded = {
                    logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }, onShown = {
                    logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }, onRewarded = {
                    logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    cont.resume(failed)
                }, onInfo = { data ->
                    val score = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Double
                    val message = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? String ?: ""
                    val detail = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? String ?: ""
                    val code = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? Int
                    val value = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? Double
                    logger?.invoke(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + score +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + detail +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
                    )
                    failed.score = score
                    failed.message = message
                    failed.detail = detail
                    failed.code = code
                    failed.value = value
                    failed.success = true
                })
            }
        } catch (e: Throwable) {
            // Any Throwable, including cancellation of the waiting coroutine, is logged and
            // answered with the result as filled so far, so the exception does not propagate to
            // the caller.
            logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            e.printStackTrace()
            failed
        }
    }


    private suspend fun requestAndAwait(
        activity: Activity, keyword: String, logger: ((String) -> Unit)?
    ): VerifyResult {
        val failed = VerifyResult()
        return try {
            // This path has no failure callback: only onClicked resumes the coroutine, so the call
            // stays suspended until a click or cancellation. As on the native path, score is read
            // with a plain cast while the other fields fall back to empty text or null when absent
            // or of another type.
            suspendCancellableCoroutine { cont ->
                AdDelegate.showInterstitialAd(activity, keyword, onLoaded = {
                    logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }, onShown = {
                    logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }, onClicked = {
                    logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    cont.resume(failed)
                }, onInfo = { data ->
                    val score = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Double
                    val message = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? String ?: ""
                    val detail = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? String ?: ""
                    val code = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? Int
                    val value = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? Double
                    logger?.invoke(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + score +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + detail +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
                    )
                    failed.score = score
                    failed.message = message
                    failed.detail = detail
                    failed.code = code
                    failed.value = value
                    failed.success = true
                })
            }
        } catch (e: Throwable) {
            // Same handling as the native path, except the stack trace is printed before the log
            // line.
            e.printStackTrace()
            logger?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            failed
        }
    }
}
