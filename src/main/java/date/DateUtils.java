/*
 * Calendar checks that compare a millisecond timestamp with the current moment, read through
 * Calendar.getInstance in the default time zone. The nullable-Long methods return false for null.
 * Otherwise they read year, month or day fields from one Calendar before and after resetting it to
 * the target time. isWithinMonths delegates to isMonthsWithin, which reduces each instant to a
 * month count, so the day of the month is ignored.
 */
package date;

import java.util.Calendar;
import java.util.Date;

import app.text.ByteDecoder;
import formatting.TimeUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateUtils {

    @NotNull
    public static final DateUtils INSTANCE = new DateUtils();
    
    /**
     * True when the timestamp, moved forward by TimeUtils.MILLIS_PER_DAY, falls on today's date
     * according to isSameDay, so a timestamp from about one day back qualifies.
     */
    public final boolean isNextDay(@Nullable Long timestamp) {
        boolean nextDay = false;
        if (timestamp != null) {
            nextDay = isSameDay(Long.valueOf(timestamp.longValue() + TimeUtils.MILLIS_PER_DAY));
        }
        return nextDay;
    }
    
    /**
     * Measures against System.currentTimeMillis(); a non-positive monthCount reaches
     * isMonthsWithin and throws IllegalArgumentException.
     */
    public final boolean isWithinMonths(@Nullable Long timestamp, int monthCount) {
        boolean withinMonths = false;
        if (timestamp != null) {
            withinMonths = isMonthsWithin(timestamp.longValue(), System.currentTimeMillis(), monthCount);
        }
        return withinMonths;
    }
    
    public final boolean isSameYear(@Nullable Long timestamp) {
        boolean sameYear = false;
        if (timestamp != null) {
            // The current year is read before setTime replaces the calendar's time, so one
            // instance serves both readings.
            Calendar currentCalendar = Calendar.getInstance();
            int currentYear = currentCalendar.get(Calendar.YEAR);
            currentCalendar.setTime(new Date(timestamp.longValue()));
            if (currentYear == currentCalendar.get(Calendar.YEAR)) {
                sameYear = true;
            }
        }
        return sameYear;
    }
    
    public final boolean isSameDay(@Nullable Long timestamp) {
        boolean sameDay = false;
        if (timestamp != null) {
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTime(new Date(timestamp.longValue()));
            int targetYear = calendar.get(Calendar.YEAR);
            int targetMonth = calendar.get(Calendar.MONTH);
            int targetDay = calendar.get(Calendar.DAY_OF_MONTH);
            // All three fields must match, so the same day and month in another year gives false.
            if (currentYear == targetYear && currentMonth == targetMonth && currentDay == targetDay) {
                sameDay = true;
            }
        }
        return sameDay;
    }
    @NotNull
    public final String getWeekdayName() {
        final String[] WEEKDAY_NAMES = new String[0];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return WEEKDAY_NAMES[dayOfWeek >= 0 ? dayOfWeek : 0];
    }
    
    public final boolean isMonthsWithin(long earlier, long later, int monthCount) {
        if (monthCount > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(earlier));
            // Months counted as year * 12 + month
            int earlierMonths = (calendar.get(Calendar.YEAR) * 12) + calendar.get(Calendar.MONTH);
            // Example: earlierMonths 100 and laterMonths 102 with monthCount 3 gives 103 > 102,
            // true; with monthCount 2 it gives 102 > 102, false. When the later instant lies
            // before the earlier one, the result is always true.
            calendar.setTime(new Date(later));
            int laterMonths = (calendar.get(Calendar.YEAR) * 12) + calendar.get(Calendar.MONTH);
            // Writes both month counts to standard output on every call.
            String logMessage = ByteDecoder.decode(new byte[]{}, new byte[]{}) + earlierMonths
                    + ByteDecoder.decode(new byte[]{}, new byte[]{}) + laterMonths;
            System.out.println(logMessage);
            // within: fewer than monthCount months apart
            return earlierMonths + monthCount > laterMonths;
        }
        throw new IllegalArgumentException(ByteDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public final boolean isSameMonth(@Nullable Long date) {
        boolean sameMonth = false;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            calendar.setTime(new Date(date.longValue()));
            int targetYear = calendar.get(Calendar.YEAR);
            int targetMonth = calendar.get(Calendar.MONTH);
            // Year is compared too, so the same month in another year gives false.
            if (currentYear == targetYear && currentMonth == targetMonth) {
                sameMonth = true;
            }
        }
        return sameMonth;
    }
}
