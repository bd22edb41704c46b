/*
 * Builds a settings row that inflates its layout into itself and maps icon, title, right-hand
 * text, arrow and switch onto child views. The init block reads XML attributes and applies them
 * through the same property setters used at runtime, so the binding must exist first; it is
 * declared above init, and Kotlin runs property initializers and init blocks in declaration order.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import com.obrato.widget.databinding.HbViewSettingItemBinding

class SettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defstyleAttr: Int = 0
) : FrameLayout(context, attrs, defstyleAttr) {
    val binding = HbViewSettingItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts as binding.rightSwitch; reassigning this property does not change which view is in
     * the layout.
     */
    var switch: SwitchCompat = binding.rightSwitch

    var iconVisible: Boolean
        get() = binding.icon.visibility == VISIBLE
        set(value) {
            binding.icon.visibility = if (value) VISIBLE else GONE
        }

    /**
     * The switch and the right-hand text are mutually exclusive: showing one hides the other.
     */
    var showSwitch: Boolean
        get() = binding.rightSwitch.visibility == VISIBLE
        set(value){
            binding.rightSwitch.visibility= if (value) VISIBLE else GONE
            binding.rightText.visibility= if (value) GONE else VISIBLE
        }

    /**
     * Index 2 of compoundDrawables is the right drawable (order left, top, right, bottom).
     */
    var arrowVisible: Boolean
        get() = binding.rightText.compoundDrawables[2] != null
        set(value) {
            with(binding.rightText) {
                if (value) {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_right, 0)
                } else {
                    // Clears all four compound drawables, not only the arrow.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }

    var rightText: CharSequence
        get() = binding.rightText.text
        set(value) {
            binding.rightText.text = value
        }

    var title: CharSequence
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var icon: Drawable?
        get() = binding.icon.drawable
        set(value) {
            binding.icon.setImageDrawable(value)
        }

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingItem, defstyleAttr, 0)
        icon = a.getDrawable(R.styleable.SettingItem_icon)
        // A missing title becomes an empty string; showSwitch defaults to false so the right text
        // shows, while icon and arrow default to visible.
        title = a.getString(R.styleable.SettingItem_title) ?: ""
        showSwitch = a.getBoolean(R.styleable.SettingItem_showSwitch, false)
        iconVisible = a.getBoolean(R.styleable.SettingItem_iconVisible, true)
        arrowVisible = a.getBoolean(R.styleable.SettingItem_arrowVisible, true)
        // Returns the TypedArray for reuse; it must not be read after this.
        a.recycle()

        // The literal exceeds Int range and is typed Long; toInt keeps its 32 bits as an ARGB
        // color int.
        binding.rightSwitch.highlightColor = 0xff01d2a5.toInt()
    }

    fun setIcon(@DrawableRes resId: Int){
        binding.icon.setImageResource(resId)
    }
}
