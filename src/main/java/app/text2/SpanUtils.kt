/*
 * Builds styled and clickable spans on Spannable text, locating the target either by explicit
 * indices or by the first occurrence of a substring. The apply helpers turn a substring into a
 * range through findRange, then set one span over it. The click variants go through setClickSpan,
 * and applyClickableText finishes with showLinkText so the TextView can dispatch taps.
 */
package app.text2

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

object SpanUtils {
    fun setClickSpan(
        ssb: Spannable,
        start: Int,
        end: Int,
        color: Int,
        underline: Boolean = false,
        fontScale: Float = 1.0f,
        click: () -> Unit,
    ) {
        // Colour, underline and size scale are applied each time the span is drawn; with
        // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span while text inserted
        // at the end does not.
        ssb.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = underline
                    // Scales the paint's current size, so a fontScale of 1.5 turns 14px text into
                    // 21px.
                    ds.textSize *= fontScale
                }

                override fun onClick(widget: View) {
                    click.invoke()
                }
            },
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    fun applySpan(span: Spannable, text: String, ob: Any): Spannable {
        val index = span.findRange(text)
        // index.last is the exclusive end, so for "Hi Bob" and "Bob" the span covers 3 until 6;
        // text that is not present gives a start of -1, which setSpan rejects.
        span.setSpan(ob, index.first, index.last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return span
    }

    fun applyRelativeSize(span: Spannable, text: String, fontScale: Float): Spannable {
        val index = span.findRange(text)
        span.setSpan(
            RelativeSizeSpan(fontScale),
            index.first,
            index.last,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return span
    }

    fun applyForegroundColor(span: Spannable, part: String, color: Int): Spannable {
        val index = span.findRange(part)
        span.setSpan(
            ForegroundColorSpan(color),
            index.first,
            index.last,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return span
    }

    fun applyClickSpan(
        span: Spannable,
        text: String,
        color: Int,
        underline: Boolean = false,
        fontScale: Float = 1.0f,
        click: () -> Unit
    ) {
        val index = span.findRange(text)
        setClickSpan(span, index.first, index.last, color, underline, fontScale, click)
    }

    fun applyClickableSpanToText(
        tv: TextView,
        content: String,
        subText: String,
        color: Int,
        underline: Boolean = false,
        fontScale: Float = 1.0f,
        click: () -> Unit
    ) {
        // For content "Read terms" and subText "terms", start is 5 and end is 10.
        val start = content.indexOf(subText)
        val end = start + subText.length
        applyClickableText(tv, content, start, end, color, underline, fontScale, click)
    }

    fun applyClickableText(
        tv: TextView,
        content: String,
        start: Int,
        end: Int,
        color: Int,
        underline: Boolean = false,
        fontScale: Float = 1.0f,
        click: () -> Unit
    ) {
        val ssb = SpannableString.valueOf(content)
        setClickSpan(ssb, start, end, color, underline, fontScale, click)
        showLinkText(tv, ssb)
    }

    fun showLinkText(tv: TextView, ssb: Spannable) {
        // LinkMovementMethod is what routes touches to ClickableSpan.onClick; the transparent
        // highlight hides the selection colour on tap.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = tv.resources.getColor(android.R.color.transparent)
        tv.text = ssb
    }

}

// Range of the first occurrence of text, end being the index just past it.
private fun CharSequence.findRange(text: String): IntRange {
    val start = indexOf(text)
    val end = start + text.length
    return IntRange(start, end)
}
