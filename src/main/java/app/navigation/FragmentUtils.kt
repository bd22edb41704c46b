package app.navigation

import android.app.Fragment
import android.app.FragmentTransaction

/** Adds a view-less fragment under its class name and commits. */
@Suppress("DEPRECATION")
object FragmentUtils {
    fun add(type: Class<out Fragment>, transaction: FragmentTransaction, fragment: Fragment) {
        transaction.add(fragment, type.name).commitAllowingStateLoss()
    }
}
