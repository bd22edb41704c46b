/*
 * Carries one load request's paging values and flags, and answers every Session query by returning
 * one of its constructor fields unchanged.
 */
package app.loading2

import android.os.Bundle

data class LoadOptions(
    val nextPage: Int,
    val page: Int,
    val pageSize: Int,
    val isForceReload: Boolean = false,
    val isReload: Boolean = false,
    val isRetainOnDestroy: Boolean = false,
    val extras: android.os.Bundle = android.os.Bundle()
) : Session {
    /**
     * Session names differ from field names: isDataLoading reads isReload, getCurrent reads
     * nextPage, getTotal reads pageSize.
     */
    override fun isDataLoading(): Boolean = isReload
    override fun getCurrent(): Int = nextPage
    override fun getTotal(): Int = pageSize
    override fun isLoading(): Boolean = isRetainOnDestroy
    override fun getSavedState(): Bundle = extras
    override fun getCount(): Int = page
    override fun isRefreshing(): Boolean = isForceReload
    // a first page (reload or refresh), not a next page
    override fun isFirstPage(): Boolean = isReload || isForceReload
}
