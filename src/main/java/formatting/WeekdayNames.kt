package formatting

import java.text.DateFormatSymbols
import java.util.Locale

/** The seven weekday names from Sunday on, as TimeUtils.getWeekdayName indexes them (DAY_OF_WEEK - 1). */
object WeekdayNames {
    val names: List<String> = DateFormatSymbols.getInstance(Locale.CHINA).weekdays.drop(1)
}
