/*
 * Parses and formats times: parseToMillis turns text into epoch milliseconds, and formatMillis and
 * formatDate render dates through Android's DateFormat. The format helpers split a millisecond
 * span into hour, minute and second fields, and the combined formatters join those fields with
 * colons. Default templates, prefixes and cap strings come from StringDecoder.
 */
package formatting

import android.text.format.DateFormat
import app.text.ByteDecoder as StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

fun parseToMillis(
    time: String,
    template: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    default: Long = 0,
    locale: Locale = Locale.CHINA,
): Long {

    // Both a parse exception and a null parse result return default rather than throwing.
    return try {
        val simpleDateFormat = SimpleDateFormat(template, locale)
        val date = simpleDateFormat.parse(time)
        date?.time ?: default
    } catch (_: Exception) {
        default
    }

}

fun formatMinutes(
    millis: Long,
    prefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String {
    // Counts only the minutes inside the current hour, so 3,723,000 ms (1 h 2 min 3 s) gives 2.
    val minutes = (millis % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE
    return when {
        // Zero or negative gives prefix plus "0", one digit gets the prefix, and 59 returns the
        // decoded string instead of a number.
        minutes <= 0 -> "${prefix}0"
        minutes < 10 -> "${prefix}$minutes"
        minutes >= 59 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else -> "$minutes"
    }
}


fun getWeekdayName(
    millis: Long,
    names: List<String> = WeekdayNames.names
): String {
    val calendar = Calendar.getInstance().apply {
        time = Date(millis)
    }
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the default time zone, so wid is 0
    // to 6 and names needs at least seven entries.
    val wid = calendar.get(Calendar.DAY_OF_WEEK) - 1
    return names[wid]
}

fun formatMillis(
    millis: Long,
    template: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String {
    return formatDate(
        Date(
            millis,
        ),
        template,
    )
}

fun formatDate(
    date: Date,
    template: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
): String {
    return DateFormat.format(
        template,
        date,
    ).toString()
}

const val MILLIS_PER_SECOND = 1000L
/**
 * The L on MILLIS_PER_SECOND makes every derived constant Long, so 210 days (18,144,000,000 ms)
 * fits without Int overflow.
 */
const val MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND
const val MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE

const val MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR
const val MILLIS_PER_210_DAYS = 210 * MILLIS_PER_DAY
const val MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY

fun formatHours(
    millis: Long,
    prefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String {
    // Whole hours are not wrapped at a day, so 90,000,000 ms gives 25, which takes the 24-or-more
    // branch.
    val hours = millis / MILLIS_PER_HOUR
    return when {
        hours <= 0 -> "${prefix}0"
        hours < 10 -> "${prefix}$hours"
        hours >= 24 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else -> "$hours"
    }
}

fun formatSeconds(
    millis: Long,
    prefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String {
    // Seconds inside the current minute: 3,723,000 ms gives 3, shown as prefix plus "3".
    val seconds = (millis % MILLIS_PER_MINUTE) / MILLIS_PER_SECOND
    return when {
        seconds <= 0 -> "${prefix}0"
        seconds < 10 -> "${prefix}$seconds"
        seconds >= 59 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else -> "$seconds"
    }
}

fun now(): Long {
    return System.currentTimeMillis()
}

fun formatHourMinute(
    millis: Long,
): String {
    // Uses the default prefixes, so 3,723,000 ms joins the prefixed hour 1 and the prefixed minute
    // 2.
    return "${formatHours(millis)}:${formatMinutes(millis)}"
}

fun formatHourMinuteSecond(
    millis: Long,
): String {
    return "${formatHours(millis)}:${
        formatMinutes(millis)
    }:${
        formatSeconds(millis)
    }"
}

fun formatMinutesSeconds(
    millis: Long,
): String {
    return "${formatMinutes(millis)}:${
        formatSeconds(millis)
    }"
}

}
