/*
 * Builds LoadOptions from a paging host's values and the caller's flags.
 */
package app.loading2

fun optionsFrom(
    host: recycler.PagingRecyclerHost<*>,
    cacheEnabled: Boolean = false,
    forceReload: Boolean = false,
    retainOnDestroy: Boolean = false,
    extras: android.os.Bundle = android.os.Bundle()
): LoadOptions =
    LoadOptions(
        host.getPageCount(),
        host.getPageSize(),
        host.getFirstPage(),
        cacheEnabled,
        forceReload,
        retainOnDestroy,
        extras
    )
