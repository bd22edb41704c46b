/*
 * Describes one tab: its key, label, icons, text colors and the fragment class to build. The key
 * also serves as the title that TabFactory matches.
 */
package app.tabs

import androidx.fragment.app.Fragment
import app.fragment.TabTitleProvider
import com.obrato.common_app.AppContext
import com.obrato.common_app.R

data class SpringTabData(
    val key: String,
    val label: String,
    val iconRes: Int,
    val iconSelectRes: Int?,
    val fragmentClass: Class<out Fragment>,
    val normalTextColor: Int = 0xFF9CB3B1.toInt(),
    val selectTextColor: Int = AppContext.instance.getColor(R.color.commonColorDivider),
) : TabTitleProvider {
    override fun getTitle(): String = key
}
