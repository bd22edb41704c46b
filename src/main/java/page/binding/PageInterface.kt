/*
 * Creates an AppAdapter owned by this implementer, configured by the callback before return.
 */
package page.binding

import com.obrato.adapter.AppAdapter

interface PageInterface {
    fun createAdapter(layout: (adapter: AppAdapter)-> Unit): AppAdapter =
        AppAdapter(this).also (layout)
}
