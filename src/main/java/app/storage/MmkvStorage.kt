/*
 * Exposes a lazily opened MMKV instance as a PreferenceStore that serves both reads and edits. It
 * also holds two boolean flags, each defaulting to false, stored through PreferenceDelegates.
 */
package app.storage

import android.app.ActivityThread
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import app.prefs.PreferenceDelegates
import app.prefs.PreferenceStore
import app.text.ByteDecoder as StringDecoder

/** MMKV-backed preference store. */
object MmkvStorage : PreferenceStore {
    /**
     * First access initializes MMKV with the current application before opening the instance, so
     * getter and edit pay this cost only once.
     */
    val mmkv by lazy {
        MMKV.initialize(ActivityThread.currentApplication())
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    var enabledFlag by PreferenceDelegates.preferenceOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        false,
    )

    var visibleFlag by PreferenceDelegates.preferenceOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        false,
    )

    override fun getter(): SharedPreferences = mmkv

    // MMKV implements SharedPreferences.Editor itself.
    override fun edit(): SharedPreferences.Editor = mmkv
}
