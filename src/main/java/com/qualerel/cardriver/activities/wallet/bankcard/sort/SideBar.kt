/*
 * Draws a vertical strip of index letters spread evenly over the view height. A touch maps its y
 * position to a letter, highlights it and tells the listener once per change; lifting or
 * cancelling the touch clears the highlight.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.sort

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Vertical index of letters; touching a letter reports its index and text.
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var letters: List<String> = ArrayList()
    private var listener: OnLetterChangedListener? = null
    private var type = 0
    /**
     * Index of the highlighted letter; -1 means none.
     */
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 12 sp converted to pixels with the scaled density.
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    interface OnLetterChangedListener {
        fun onLetterChanged(index: Int, letter: String?)
    }

    /** 1: the letters come from setLetters. */
    fun setType(type: Int) {
        this.type = type
    }

    fun setLetters(letters: List<String>) {
        this.letters = letters
        invalidate()
    }

    fun setOnLetterChangedListener(listener: OnLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        // Each letter sits in a slot of height / size pixels; adding a third of the text size to
        // the slot middle lowers the baseline so the glyph looks centred.
        val itemHeight = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == choose) Color.parseColor("#00CACF") else Color.parseColor("#666666")
            canvas.drawText(letter, width / 2f, itemHeight * i + itemHeight / 2 + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        // E.g. height 260, 26 letters and y 105 give 10.5, truncated to 10; coerceIn keeps touches
        // above or below the view on the first or last letter.
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> choose = -1
            else -> if (index != choose) {
                choose = index
                listener?.onLetterChanged(index, letters[index])
            }
        }
        invalidate()
        return true
    }
}
