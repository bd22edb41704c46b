/*
 * Helpers that pad a suspend call to a minimum duration, turn any thrown error into null, and cast
 * values by reified type.
 */
package app.text2

import kotlinx.coroutines.delay

suspend fun <T> withMinimumDelay(delayDuration: Long, block: suspend () -> T): T {
    val start = System.currentTimeMillis()
    val result = block()
    val elapsedTime = System.currentTimeMillis() - start
    // For example, with delayDuration 500 and a block taking 120 ms, the call suspends 380 ms
    // more; slower blocks return at once.
    if (elapsedTime < delayDuration) {
        delay(delayDuration - elapsedTime)
    }
    return result
}

fun <T> runSafely(block: () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}

inline fun <reified T> Any?.asType(): T? {
    return this as? T
}

inline fun <reified T> Any.checkedCast(): T {
    return this as T
}
