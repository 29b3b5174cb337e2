/*
 * A TextView configured once in init as an endless single-line marquee; setMessages fills and
 * starts it, and stopScroll stops it.
 */
package com.belrarex.xfzmsz.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One-line ticker: the messages, joined, scroll across as a marquee until stopScroll. The marquee
 * only runs while the view is selected, which setMessages does and stopScroll undoes.
 */
class ScrollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
    }

    fun setMessages(messages: List<String>) {
        // Example: ["a", "b"] becomes a, eight spaces, b. The marquee scrolls only when the text
        // is wider than the view.
        text = messages.joinToString(SEPARATOR)
        isSelected = true
    }

    fun stopScroll() {
        isSelected = false
    }

    private companion object {
        const val SEPARATOR = "        "
    }
}
