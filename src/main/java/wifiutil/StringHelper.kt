/*
 * Turns a possibly null string into an empty one.
 */
package wifiutil

object StringHelper {
    fun nullToEmpty(value: String?): String = value ?: ""
}
