/*
 * Supplies a theme value from a day/night flag: implementers answer isNightMode, and getThemeValue
 * maps it to a constant.
 */
package config

interface ThemeMode : ThemeSource {

    /**
     * 当前是否为夜间模式
     */
    fun isNightMode(): Boolean

    // 根据是否为夜间模式返回对应的主题值
    override fun getThemeValue(): Int = if (isNightMode()) NIGHT_VALUE else DAY_VALUE

    companion object ModeConstants {
        const val DAY_VALUE = -100

        const val NIGHT_VALUE = -99
    }

}
