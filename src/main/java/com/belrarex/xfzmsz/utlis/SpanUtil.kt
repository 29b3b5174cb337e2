/*
 * Builds a SpannableStringBuilder with several clickable, coloured ranges taken from parallel
 * start and end arrays.
 */
package com.belrarex.xfzmsz.utlis

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

object SpanUtil {

    /**
     * Makes text[starts[i], ends[i]) clickable in the given colour for each i; a tap calls
     * onClick with the view and the range index i.
     */
    @JvmStatic
    fun clickSpan(
        text: String,
        color: Int,
        underline: Boolean,
        starts: IntArray,
        ends: IntArray,
        onClick: (View, Int) -> Unit,
    ): SpannableStringBuilder {
        val span = SpannableStringBuilder(text)
        // Loops over starts, so ends needs at least as many entries. Each range must lie within
        // text, or setSpan throws.
        for (i in starts.indices) {
            // Taps arrive only if the TextView uses a movement method such as LinkMovementMethod.
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(widget, i)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = underline
                }
            }, starts[i], ends[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }
}
