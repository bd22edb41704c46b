/*
 * Seeds the charge cache with a plug record and an unplug record and checks that they build a
 * single history row.
 */
package app.battery

import com.tencent.mmkv.MMKV
import formatting.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChargeHistoryTest {
    @Test
    fun aPlugAndAnUnplugMakeOneHistoryRow() {
        val end = 3 * TimeUtils.MILLIS_PER_HOUR
        // MMKV has to be initialized before the charge_cache store is opened.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.mmkvWithID("charge_cache").putString(ChargeHistoryRepository.KEY_RECORD_LIST, com.google.gson.Gson().toJson(
            listOf(ChargeRecord("a", true, 20, 1000, 0), ChargeRecord("b", false, 80, 4000, end))))
        ChargeHistoryRepository.addRecord(true, 80, 4000) // a plug not yet followed by an unplug
        val rows = ChargeHistoryRepository.buildHistoryRecords()
        // the date column is a date
        assertEquals(listOf(ChargeHistoryRecord("180", "从20到80%", TimeUtils.formatMillis(end), "+60%", "+3000")), rows)
    }
}
