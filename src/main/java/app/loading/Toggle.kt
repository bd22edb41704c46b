/*
 * Serializable boolean wrapper with shared TRUE and FALSE instances.
 */
package app.loading

import java.io.Serializable

data class Toggle(
    val value: Boolean
): Serializable {

    companion object {
        val TRUE = Toggle(true)
        val FALSE = Toggle(false)
    }
}
