/*
 * Contract for reading an integer theme value; ThemeMode supplies a default.
 */
package config

interface ThemeSource {

    /**
     * 获取主题Mode，有两种模式：
     *  1.[ThemeMode.DAY_VALUE]
     *  2.[ThemeMode.NIGHT_VALUE]
     */
    fun getThemeValue(): Int

}
