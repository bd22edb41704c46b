/*
 * Keeps small app settings (channel, first-open state, last cheat report time and code) in one
 * MMKV instance with ID "common_utils", and offers a calendar-day comparison for timestamps. The
 * instance is created on the first getStore call, which initializes MMKV with the current
 * application before opening it, so callers need no separate setup step.
 */
package app.store

import android.app.ActivityThread
import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.Date

object LocalPrefs {
    @JvmField
    val store: Lazy<MMKV> = lazy {
        MMKV.initialize(ActivityThread.currentApplication())
        MMKV.mmkvWithID("common_utils")
    }

    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        try {
            // Compares year, month and day of month in the device's default time zone, so for
            // example 23:59 and 00:01 on the next day give false.
            val date1 = Date().apply { setTime(time1) }
            val date2 = Date().apply { setTime(time2) }
            val cal1 = Calendar.getInstance().apply { setTime(date1) }
            val cal2 = Calendar.getInstance().apply { setTime(date2) }
            val sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
            val sameMonth = cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
            val sameDay = cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
            if (sameYear && sameMonth && sameDay) return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached both when the days differ and when an exception was caught and printed.
        return false
    }

    fun setChannel(value: String) {
        getStore().putString("channel", value)
    }

    fun getCheatReportTime(): Long {
        return getStore().getLong("cheatReportTime", 0L)
    }

    fun isFirstOpen(): Boolean {
        // Returns true until setFirstOpen stores a value.
        return getStore().getBoolean("is_first_open", true)
    }

    fun getStore(): MMKV = store.value

    fun setCheatReportTime(time: Long) {
        getStore().putLong("cheatReportTime", time)
    }

    fun getChannel(): String {
        return getStore().getString("channel", "") ?: ""
    }

    fun setCheatReportedCode(value: String) {
        getStore().putString("cheatReportedCode", value)
    }

    fun setFirstOpen(value: Boolean) {
        getStore().putBoolean("is_first_open", value)
    }

    fun getCheatReportedCode(): String {
        return getStore().getString("cheatReportedCode", "") ?: ""
    }
}
