/*
 * Sends analytics events through the report method of AdSdkManager.adSlot, with each reporter
 * filling a different mix of count and value arguments. Every call is stamped with the current
 * wall-clock time and passes the ad type as its enum ordinal, so reordering AdConstants entries
 * changes the numbers that are sent. When adSlot is null, every call silently does nothing.
 * generateId makes strings for the eventId argument.
 */
package app.reporting

import TelreTix.AdSdkManager
import app.text.ByteDecoder as StringDecoder
import java.util.UUID

object EventReporter {
    /**
     * Computed once, on first use of the object, and sent as the first argument of every report.
     */
    @JvmField
    val sourceTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmStatic
    fun reportMetric(eventId: String, eventName: String, count: Int, value: Double, adType: AdConstants) {
        // The count is widened to Long, and this is the only reporter here that passes a non-null
        // value.
        AdSdkManager.adSlot?.report(
            sourceTag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            count.toLong(),
            System.currentTimeMillis(),
            value,
            adType.ordinal,
            eventId
        )
    }

    @JvmStatic
    fun reportIntMetric(eventId: String, eventName: String, count: Int, adType: AdConstants) {
        AdSdkManager.adSlot?.report(
            sourceTag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            count.toLong(),
            System.currentTimeMillis(),
            null,
            adType.ordinal,
            eventId
        )
    }

    /**
     * Sends a count of 0L, whereas reportSimpleEvent sends null for the count.
     */
    @JvmStatic
    fun reportEvent(eventId: String, eventName: String, adType: AdConstants) {
        AdSdkManager.adSlot?.report(
            sourceTag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            0L,
            System.currentTimeMillis(),
            null,
            adType.ordinal,
            eventId
        )
    }

    @JvmStatic
    fun reportSimpleEvent(eventId: String, eventName: String, adType: AdConstants) {
        // The count is null here, so the receiver gets no count rather than zero.
        AdSdkManager.adSlot?.report(
            sourceTag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            null,
            System.currentTimeMillis(),
            null,
            adType.ordinal,
            eventId
        )
    }

    @JvmStatic
    fun reportIntEvent(eventId: String, eventName: String, count: Int, adType: AdConstants) {
        AdSdkManager.adSlot?.report(
            sourceTag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            count.toLong(),
            System.currentTimeMillis(),
            null,
            adType.ordinal,
            eventId
        )
    }

    @JvmStatic
    fun reportDefaultEvent(eventId: String, eventName: String, adType: AdConstants) {
        // Passes the same arguments as reportEvent.
        AdSdkManager.adSlot?.report(
            sourceTag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            0L,
            System.currentTimeMillis(),
            null,
            adType.ordinal,
            eventId
        )
    }

    // Random UUID with every match of the decoded pattern removed
    @JvmStatic
    fun generateId(): String = UUID.randomUUID().toString()
        .replace(Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())), "")
}
