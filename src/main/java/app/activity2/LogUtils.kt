package app.activity2

/** Debug log of the tracking code: written only when PrefsManager was started with debug on. */
object LogUtils {

    fun logDebug(tag: String, message: String) {
        if (PrefsManager.isDebugEnabled()) {
            PrefsManager.logChunked(tag, message)
        }
    }
}
