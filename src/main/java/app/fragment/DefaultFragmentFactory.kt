/*
 * Builds fragments by loading each tag as a class name and calling its public no-argument
 * constructor.
 */
package app.fragment

import androidx.fragment.app.Fragment

object DefaultFragmentFactory {
    private val FACTORY = { tag: String -> Class.forName(tag).getConstructor().newInstance() as Fragment }
    fun getFactory(): (tag: String) -> Fragment {
        return FACTORY
    }

}
