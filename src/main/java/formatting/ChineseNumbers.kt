/*
 * Maps 1 through 10 to chineseNum entries by position, and any other integer to its decimal
 * string.
 */
package formatting

import kotlin.jvm.JvmStatic

object ChineseNumbers {

    val chineseNum by lazy {
        listOf<String>()
    }

    @JvmStatic
    fun toChinese(
        number: Int,
    ): String {
        if (number in 1..<11) {
            return chineseNum[number - 1]
        }

        return "$number"
    }

}
