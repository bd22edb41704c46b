/*
 * Builds analytics records and hands each one to ActivityTracker.trackEvent. Every top-level
 * function here constructs a TrackEventParam from five arguments: two values from
 * ByteDecoder.decode, then the event name, an optional Long, and a TrackEventParam.OptExtra
 * holding System.currentTimeMillis() read at call time. The exception is reportLongEvent, which
 * takes its event name from ByteDecoder.decode as well. Functions that accept an OptExtra call
 * copy on it with a fresh time, or build a new one when none is given, and some then set
 * request_id or extra before sending. No state is kept between calls, so the functions can be
 * called in any order.
 */
package app.activity2

import app.text.ByteDecoder
import cn.solroto.api.model.TrackEventParam

fun reportPlainEvent(eventName: String, value: Long? = null) {
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            null,
            TrackEventParam.OptExtra(System.currentTimeMillis()),
        )
    )
}

/**
 * Passes value through unchanged. With the default, the record gets the same null fourth argument
 * that reportNameOnlyEvent always sends.
 */
fun reportEventWithValue(eventName: String, value: Long? = null) {
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            value,
            TrackEventParam.OptExtra(System.currentTimeMillis()),
        )
    )
}

fun reportEventIgnoringValue(eventName: String, value: Long? = null) {
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            null,
            TrackEventParam.OptExtra(System.currentTimeMillis()),
        )
    )
}

/**
 * Differs from reportValueEvent only in reusing a caller-supplied OptExtra.
 */
fun reportEventWithExtra(eventName: String, value: Long? = null, extra: TrackEventParam.OptExtra? = null) {
    // The current time goes into the first argument of copy, the same position the constructor
    // gets the time in elsewhere. An extra built a while before this call is therefore sent with
    // this call's time, not its own.
    val finalExtra = extra?.copy(System.currentTimeMillis()) ?: TrackEventParam.OptExtra(System.currentTimeMillis())

    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            value,
            finalExtra,
        )
    )
}

fun reportEventWithRequestId(eventName: String, requestId: String?, extra: TrackEventParam.OptExtra? = null) {
    val finalExtra = extra?.copy(System.currentTimeMillis()) ?: TrackEventParam.OptExtra(System.currentTimeMillis())

    // This runs after finalExtra is resolved, so the id is attached whether or not the caller
    // passed an extra. A null requestId is written as null, and the fourth TrackEventParam
    // argument is always null here.
    finalExtra.request_id = requestId
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            null,
            finalExtra,
        )
    )
}

/**
 * The third argument is decoded just like the first two, so every call sends the same decoded name
 * and differs only in value and timestamp.
 */
fun reportLongEvent(value: Long) {
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            value,
            TrackEventParam.OptExtra(System.currentTimeMillis()),
        )
    )
}

fun reportValueEvent(eventName: String, value: Long? = null) {
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            value,
            TrackEventParam.OptExtra(System.currentTimeMillis()),
        )
    )
}

fun reportOptionalValueEvent(eventName: String, value: Long? = null) {
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            value,
            TrackEventParam.OptExtra(System.currentTimeMillis()),
        )
    )
}

/**
 * Same flow as reportEventWithRequestId, except that the string goes into the extra property
 * instead of request_id.
 */
fun reportEventWithExtraData(eventName: String, extraData: String? = null, extra: TrackEventParam.OptExtra? = null) {
    val finalExtra = extra?.copy(System.currentTimeMillis()) ?: TrackEventParam.OptExtra(System.currentTimeMillis())

    // The assignment comes before trackEvent, so extraData is part of the record being sent. A
    // null extraData writes null over any extra the caller's OptExtra held before the copy.
    finalExtra.extra = extraData
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            null,
            finalExtra,
        )
    )
}

/**
 * For equal arguments, the record this builds matches what reportEventWithExtra builds.
 */
fun reportEventWithValueAndExtra(eventName: String, value: Long? = null, extra: TrackEventParam.OptExtra? = null) {
    val finalExtra = extra?.copy(System.currentTimeMillis()) ?: TrackEventParam.OptExtra(System.currentTimeMillis())

    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            value,
            finalExtra,
        )
    )
}

fun reportTimedValueEvent(eventName: String, value: Long? = null) {
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            value,
            TrackEventParam.OptExtra(System.currentTimeMillis()),
        )
    )
}

/**
 * There is no value parameter, so callers cannot attach a number. Use reportValueEvent or a
 * similar function when one is needed.
 */
fun reportNameOnlyEvent(eventName: String) {
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            null,
            TrackEventParam.OptExtra(System.currentTimeMillis()),
        )
    )
}

fun reportTimedEvent(eventName: String, value: Long? = null) {
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            value,
            TrackEventParam.OptExtra(System.currentTimeMillis()),
        )
    )
}

/**
 * For equal arguments, this builds the same record as reportEventWithRequestId: resolve the extra,
 * attach the id, then send.
 */
fun reportRequestEvent(eventName: String, requestId: String?, extra: TrackEventParam.OptExtra? = null) {
    val finalExtra = extra?.copy(System.currentTimeMillis()) ?: TrackEventParam.OptExtra(System.currentTimeMillis())

    finalExtra.request_id = requestId
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            null,
            finalExtra,
        )
    )
}

fun reportValueEventWithExtra(eventName: String, value: Long? = null, extra: TrackEventParam.OptExtra? = null) {
    val finalExtra = extra?.copy(System.currentTimeMillis()) ?: TrackEventParam.OptExtra(System.currentTimeMillis())

    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            value,
            finalExtra,
        )
    )
}

/**
 * The message is set through a named constructor argument, so a fresh OptExtra is always used and
 * no caller extra can be merged in. Contrast reportEventWithExtraData, which sets extra after
 * resolving an optional caller object.
 */
fun reportEventWithMessage(eventName: String, message: String) {
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            null,
            TrackEventParam.OptExtra(System.currentTimeMillis(), extra = message),
        )
    )
}

/**
 * Both value and the timestamp come from this call alone, and no OptExtra fields beyond the time
 * are set.
 */
fun reportPlainValueEvent(eventName: String, value: Long? = null) {
    ActivityTracker.trackEvent(
        TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName,
            value,
            TrackEventParam.OptExtra(System.currentTimeMillis()),
        )
    )
}
