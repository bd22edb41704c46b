/*
 * Lazily reads the configured title and tabs, then builds the fragment of the first tab whose
 * title equals the given key.
 */
package app.tabs

import androidx.fragment.app.Fragment
import com.obrato.common_app.AppContext

object TabFactory {
    val title by lazy {
        AppContext.instance.config.appTitle
    }

    val tabs by lazy {
        AppContext.instance.config.tabList
    }

    fun createFragment(key: String): Fragment {
        val fragment = tabs.firstOrNull { it.getTitle() == key }
            ?: throw IllegalArgumentException("Create fragment failed by unSupported key = $key")
        // A matching entry that is not a SpringTabData throws ClassCastException.
        return (fragment as SpringTabData).fragmentClass.newInstance()
    }
}
