package com.obrato.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends the caller until the given [DialogFragment] has been removed (detached) from the [FragmentManager].
 *
 * **Note:** If the Dialog is already detached or is no longer associated with the given `FragmentManager`,
 * the continuation might never resume.
 */
suspend fun DialogFragment.awaitDetached(manager: FragmentManager) {
    return suspendCancellableCoroutine { cont ->
        val callback = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                if (f == this@awaitDetached) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    cont.resume(Unit)
                }
            }
        }
        manager.registerFragmentLifecycleCallbacks(callback, false)
        cont.invokeOnCancellation { manager.unregisterFragmentLifecycleCallbacks(callback) }
    }
}
