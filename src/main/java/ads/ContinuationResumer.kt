package ads

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes an ad's waiting call once, whichever of its end callbacks comes first. */
object ContinuationResumer {
    fun <T> resume(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive) continuation.resume(value)
    }
}
