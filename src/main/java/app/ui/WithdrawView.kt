/*
 * Inflates a generated binding layout into this frame. It exposes the withdraw view, the root
 * background, the balance text and the icon so callers can style them directly. balance reads and
 * writes the balance text.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusLinearLayout
import com.obrato.widget.databinding.WidgetLayoutWithdrawBinding

class WithdrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attach set to true, the inflated root becomes this frame's child.
     */
    private val binding = WidgetLayoutWithdrawBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    val tvWithdraw: View get() = binding.tvWithdraw
    val bg: RadiusLinearLayout get() = binding.root
    val tvBalance: TextView get() = binding.tvBalance
    val icon: ImageView get() = binding.icon

    var balance: String
        get() = binding.tvBalance.text.toString()
        set(value) {
            binding.tvBalance.text = value
        }

}
