/*
 * Checks the time helpers: duration formatting, parsing with a fallback, date ranges, weekday
 * names and number conversion. It also checks the DateUtils comparisons of days, months and years
 * against the current time.
 */
package formatting

import date.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TimeFormattingTest {
    private val day = TimeUtils.MILLIS_PER_DAY
    /**
     * The month is 1-based here and shifted to Calendar's 0-based field; clear drops the current
     * time, and noon keeps the instant away from midnight.
     */
    private fun at(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { clear(); set(y, m - 1, d, 12, 0) }.timeInMillis

    @Test
    fun durationsAndParsing() {
        // The duration is 11 h 12 min 13 s, and the minutes-seconds form drops the hours, giving
        // 12:13.
        val t = 11 * TimeUtils.MILLIS_PER_HOUR + 12 * TimeUtils.MILLIS_PER_MINUTE + 13 * TimeUtils.MILLIS_PER_SECOND
        assertEquals("11:12:13", TimeUtils.formatHourMinuteSecond(t))
        assertEquals("12:13", TimeUtils.formatMinutesSeconds(t))
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2024-01-02")!!.time,
            TimeUtils.parseToMillis("2024-01-02", "yyyy-MM-dd"))
        // An unparseable text returns the given default, 5.
        assertEquals(5L, TimeUtils.parseToMillis("junk", "yyyy-MM-dd", 5))
    }

    @Test
    fun datesRangesWeekdaysAndNumbers() {
        val f = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        assertEquals(f.format(0L) + " ~ " + f.format(day), RangeFormatter.formatRange(0, day, "yyyy-MM-dd", " ~ "))
        // 7 January 2024 was a Sunday.
        assertEquals("星期日", TimeUtils.getWeekdayName(at(2024, 1, 7)))
        assertEquals("12", ChineseNumbers.toChinese(12))
    }

    @Test
    fun dateUtilsCompareDaysMonthsAndYears() {
        val now = System.currentTimeMillis()
        assertTrue(DateUtils.INSTANCE.isSameDay(now))
        assertFalse(DateUtils.INSTANCE.isSameDay(now - 2 * day))
        assertTrue(DateUtils.INSTANCE.isNextDay(now - day))
        assertTrue(DateUtils.INSTANCE.isSameMonth(now) && DateUtils.INSTANCE.isSameYear(now))
        // A null time answers false.
        assertFalse(DateUtils.INSTANCE.isSameDay(null))
    }

    @Test
    fun withinMonthsMeansFewerMonthsApart() {
        // it answered true once N months had passed
        assertTrue(DateUtils.INSTANCE.isWithinMonths(System.currentTimeMillis(), 1))
        assertFalse(DateUtils.INSTANCE.isWithinMonths(System.currentTimeMillis() - 400 * day, 1))
        // 31 January to 1 March is two calendar months apart, fewer than 3, while 1 January to 1
        // April is exactly 3 apart, so it is not within.
        assertTrue(DateUtils.INSTANCE.isMonthsWithin(at(2024, 1, 31), at(2024, 3, 1), 3))
        assertFalse(DateUtils.INSTANCE.isMonthsWithin(at(2024, 1, 1), at(2024, 4, 1), 3))
        // A zero month count is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { DateUtils.INSTANCE.isMonthsWithin(0, 0, 0) }
    }
}
