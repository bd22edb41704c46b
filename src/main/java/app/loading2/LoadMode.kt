/*
 * Holds two read-only flags, refreshing and data loading, and answers the Tracker queries from
 * them; the companion offers three preset combinations.
 */
package app.loading2

import app.text.ByteDecoder as StringDecoder

class LoadMode(val refreshing: Boolean = false, val dataLoading: Boolean = false): Tracker {
    override fun isDataLoading(): Boolean {
        return this.dataLoading
    }

    override fun isRefreshing(): Boolean {
        return this.refreshing
    }

    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$refreshing${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dataLoading)"
    }

    companion object LoadModeFactory {
        /**
         * No preset sets both flags at once.
         */
        val DATA      = LoadMode(false, true)
        val NONE      = LoadMode(false, false)
        val REFRESH   = LoadMode(true, false)
    }
}
