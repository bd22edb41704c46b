/*
 * Resolves an ImmersionHost, which may be an activity or a fragment, into the activity, fragment
 * manager or back action it needs. launchIntent starts an intent through a temporary
 * ResultFragment that hands the result to an optional callback and then removes itself.
 * launchWithExtras builds an explicit intent from key/value pairs and goes through launchIntent.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.result.RequestCodes
import app.result.ResultFragment
import app.text.ByteDecoder

object HostNavigator {
    /**
     * Returns null for hosts that are neither; requireActivity throws for a fragment that is not
     * attached.
     */
    fun getActivity(host: ImmersionHost): FragmentActivity? {
        return when(host) {
            is FragmentActivity -> host
            is Fragment -> host.requireActivity()
            else -> null
        }
    }

    /**
     * Does nothing when the host has no activity, so the callback is then never called.
     */
    fun launchIntent(host: ImmersionHost, intent: Intent, callback: ((Intent?) -> Unit)? = null) {
        getActivity(host)?.let { currentActivity ->
            val resultFragment = ResultFragment()
            // The current request code is set one above base, while the fragment itself is started
            // with base.
            RequestCodes.setCurrent(RequestCodes.base + 1)
            resultFragment.start(RequestCodes.base, intent) { result ->
                callback?.invoke(result)
                // The fragment removes itself after delivering the result, whether or not a
                // callback was given.
                currentActivity.fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
            }
            FragmentUtils.add(ResultFragment::class.java, currentActivity.fragmentManager.beginTransaction(), resultFragment)
        }
    }

    /**
     * Hosts of any other type are ignored.
     */
    fun goBack(host: ImmersionHost) {
        when(host) {
            is FragmentActivity -> {
                host.onBackPressed()
            }

            is Fragment -> {
                host.requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Activities give their support manager and fragments their child manager; any other host
     * throws IllegalStateException.
     */
    fun fragmentManagerOf(host: ImmersionHost): FragmentManager {
        return when(host) {
            is FragmentActivity -> host.supportFragmentManager
            is Fragment -> host.childFragmentManager
            else -> throw IllegalStateException(
                ByteDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }

    /**
     * 使用示例:
     * HostNavigator.launchWithExtras<Activity>(host, "extra" to 0, "extra1" to "2")
     */
    inline fun <reified T: Activity>launchWithExtras(host: ImmersionHost, vararg pairs: Pair<String, Any?>, noinline callback: ((Intent?) -> Unit)? = null) {
        // The pairs become intent extras through bundleOf.
        val activity = getActivity(host)
        val intent = Intent(activity, T::class.java)
        intent.putExtras(bundleOf(*pairs))
        launchIntent(host, intent, callback)
    }
}
