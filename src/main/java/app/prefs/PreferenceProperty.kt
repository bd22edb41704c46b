/*
 * Delegates a property to a key-value store, reading through thisRef's getter and writing through
 * its editor, committing each write. Supported types are Int, Long, Float, Boolean and String;
 * others throw IllegalArgumentException whose message includes the key and value.
 */
package app.prefs

import app.text.ByteDecoder as StringDecoder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 偏好属性代理 —— 支持 Int/Long/Float/Boolean/String 读写
 */
class PreferenceProperty<T>(
    val key: String,
    val defaultValue: T
) : ReadWriteProperty<PreferenceStore, T> {

    /**
     * The type is chosen from defaultValue, not from the stored entry: a default of 0 reads with
     * getInt(key, 0), and a null default throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): T =
        when (defaultValue) {
            is Int -> thisRef.getter.getInt(key, defaultValue) as T
            is Long -> thisRef.getter.getLong(key, defaultValue) as T
            is Float -> thisRef.getter.getFloat(key, defaultValue) as T
            is Boolean -> thisRef.getter.getBoolean(key, defaultValue) as T
            is String -> thisRef.getter.getString(key, defaultValue) as T
            else -> throw IllegalArgumentException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultValue
            )
        }

    override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: T) {
        // The type is chosen from the assigned value, so assigning null throws rather than
        // removing the key.
        when (value) {
            is Int -> thisRef.editor.putInt(key, value).commit()
            is Long -> thisRef.editor.putLong(key, value).commit()
            is Float -> thisRef.editor.putFloat(key, value).commit()
            is Boolean -> thisRef.editor.putBoolean(key, value).commit()
            is String -> thisRef.editor.putString(key, value).commit()
            else -> throw IllegalArgumentException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
            )
        }
    }
}
