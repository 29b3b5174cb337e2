/*
 * A custom View that draws a centre-cropped bitmap with one line of text on top, which touch drags
 * around. onSizeChanged sets the starting text position and size, onTouchEvent moves textX and
 * textY, and onDraw paints both layers from these fields. The setters only store values and
 * invalidate.
 */
package com.belrarex.xfzmsz.view.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * A picture with a text sticker on it: the bitmap fills the view (centre-cropped) and the text is
 * drawn over it, centred at first and moved by dragging. createBitmap renders what the view shows.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private var text = ""
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    /**
     * The centre of the text in view pixels, reset to the view centre on every size change.
     */
    private var textX = 0f
    private var textY = 0f
    /**
     * The pointer position of the previous event, used for move deltas.
     */
    private var lastX = 0f
    private var lastY = 0f

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        invalidate()
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    /** The picture with the sticker, at the view's size. */
    fun createBitmap(): Bitmap {
        // At least 1×1, since createBitmap throws on a zero size before layout.
        val result = Bitmap.createBitmap(max(width, 1), max(height, 1), Bitmap.Config.ARGB_8888)
        draw(Canvas(result))
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        textX = w / 2f
        textY = h / 2f
        // A quarter of the shorter side: 270 px text in a 1080 × 1920 view.
        textPaint.textSize = min(w, h) / 4f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let {
            // The larger of the two ratios fills the view and crops the rest. A 1000 × 1000 bitmap
            // in a 1080 × 1920 view scales by 1.92 to 1920 × 1920, with left -420 and top 0.
            val scale = max(width / it.width.toFloat(), height / it.height.toFloat())
            val w = it.width * scale
            val h = it.height * scale
            val left = (width - w) / 2f
            val top = (height - h) / 2f
            canvas.drawBitmap(it, null, RectF(left, top, left + w, top + h), null)
        }
        // The text is centred vertically on textY.
        canvas.drawText(text, textX, textY - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves by the distance since the last event, not from the down point.
                textX += event.x - lastX
                textY += event.y - lastY
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        // Claims every gesture from DOWN onward, wherever it lands, so moves always reach this
        // view.
        return true
    }
}
