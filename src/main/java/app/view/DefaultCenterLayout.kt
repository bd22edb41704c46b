/*
 * A concrete CenteredChildLayout whose constructor sets inCenter to the given mode, DEFAULT if
 * none is given.
 */
package app.view

import android.content.Context
import android.view.View

class DefaultCenterLayout(
    child: View,
    context: Context,
    centerMode: CenterMode = CenterMode.DEFAULT
) : CenteredChildLayout(child, context) {
    init {
        inCenter = centerMode
    }
}
