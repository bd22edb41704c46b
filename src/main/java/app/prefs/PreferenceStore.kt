package app.prefs

import android.content.SharedPreferences

/** The preferences that a [PreferenceProperty] reads and writes. */
interface PreferenceStore {
    fun getter(): SharedPreferences

    fun edit(): SharedPreferences.Editor

    val getter: SharedPreferences get() = getter()

    val editor: SharedPreferences.Editor get() = edit()
}
