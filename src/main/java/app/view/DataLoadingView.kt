/*
 * Inflates the data-loading layout and hands it to CenteredChildLayout as the child it positions.
 * Every constructor overload goes through this path.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.obrato.vm_action.R

/**
 * Centered view showing the data loading layout
 */
class DataLoadingView: CenteredChildLayout {

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null, style: Int = 0)
            : super(inflateLayout(context), context, attr, style) {
    }

    companion object {
        /**
         * Inflates with a null root and attachToRoot false, so the view has no parent yet and can
         * be passed to the superclass constructor.
         */
        private fun inflateLayout(context: Context): View {
            return LayoutInflater.from(context)
                .inflate(R.layout.layoutVmDataLoading, null, false)
        }
    }
}
