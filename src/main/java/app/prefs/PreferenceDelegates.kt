/*
 * Builds a PreferenceProperty delegate binding a key to its default value.
 */
package app.prefs

/**
 * 委托工厂 —— 声明式偏好属性入口
 */
object PreferenceDelegates {
fun <T> preferenceOf(key: String, defaultValue: T): PreferenceProperty<T> =
    PreferenceProperty(key, defaultValue)
}
