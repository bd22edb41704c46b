package app.loading2

import android.os.Bundle

data class LoadOptions(
    val requestCode: Int,
    val retryCount: Int,
    val timeoutMillis: Int,
    val cacheEnabled: Boolean = false,
    val forceReload: Boolean = false,
    val retainOnDestroy: Boolean = false,
    val extras: android.os.Bundle = android.os.Bundle()
) : Session {
    override val isEnabled: Boolean get() = forceReload
    override val current: Int get() = requestCode
    override val total: Int get() = timeoutMillis
    override val isLoading: Boolean get() = retainOnDestroy
    override val savedState: Bundle get() = extras
    override val count: Int get() = retryCount
    override val isActive: Boolean get() = cacheEnabled
}
