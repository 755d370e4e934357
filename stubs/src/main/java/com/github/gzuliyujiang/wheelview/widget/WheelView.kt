// Stand-in for com.github.gzuliyujiang:WheelView (not served by the registry here), written from
// this project's callers (lib_picker.TimePickerBuilder): a plain wheel of items, no animation.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shows five rows with the selected item in the middle. A drag or fling moves the selection by the
 * rows travelled when the finger lifts; a tap selects the tapped row. Either fires the listener.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var items: List<Any?> = emptyList()
    private var position = 0
    private var listener: OnWheelChangedListener<Any?>? = null
    private val density = resources.displayMetrics.density
    private val itemHeight = 36 * density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var offset = 0f
    private var tracker: VelocityTracker? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 16 * resources.displayMetrics.scaledDensity
    }

    /** Replaces the items; the selected position is kept, cut back to the last item if needed. */
    fun setData(data: List<*>) {
        items = data.toList()
        position = position.coerceIn(0, maxOf(0, items.size - 1))
        invalidate()
    }

    /** Selects the item equal to [value] without firing the listener; unknown values are ignored. */
    fun setDefaultValue(value: Any?) {
        val index = items.indexOf(value)
        if (index >= 0) {
            position = index
            invalidate()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getCurrentItem(): T = items[position] as T

    @Suppress("UNCHECKED_CAST")
    fun <T> setOnWheelChangedListener(listener: OnWheelChangedListener<T>?) {
        this.listener = listener as OnWheelChangedListener<Any?>?
    }

    /** Selects [target] (cut to the item range) as a finished scroll does, firing the listener on a change. */
    private fun setCurrentPosition(target: Int, longClick: Boolean = false) {
        offset = 0f
        invalidate()
        if (items.isEmpty()) return
        val newPosition = target.coerceIn(0, items.size - 1)
        if (newPosition == position) return
        position = newPosition
        listener?.onSelectedChanged(this, items[newPosition], newPosition, longClick)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = items.maxOfOrNull { paint.measureText(it.toString()) } ?: 0f
        setMeasuredDimension(
            resolveSize((textWidth + 24 * density).toInt(), widthMeasureSpec),
            resolveSize((itemHeight * VISIBLE).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, paint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, paint)
        val textOffset = (paint.descent() + paint.ascent()) / 2
        for (row in -VISIBLE / 2 - 1..VISIBLE / 2 + 1) {
            val index = position + row
            if (index !in items.indices) continue
            val y = centerY + row * itemHeight + offset
            paint.color = if (abs(y - centerY) < itemHeight / 2) Color.BLACK else Color.GRAY
            canvas.drawText(items[index].toString(), width / 2f, y - textOffset, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                downY = event.y
                tracker = VelocityTracker.obtain().apply { addMovement(event) }
            }
            MotionEvent.ACTION_MOVE -> {
                tracker?.addMovement(event)
                offset = event.y - downY
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                val dy = event.y - downY
                tracker?.addMovement(event)
                tracker?.computeCurrentVelocity(1000)
                val velocity = tracker?.yVelocity ?: 0f
                tracker?.recycle()
                tracker = null
                if (abs(dy) < touchSlop) {
                    performClick()
                    setCurrentPosition(position + ((event.y - height / 2f) / itemHeight).roundToInt())
                } else {
                    setCurrentPosition(position - ((dy + velocity * FLING_SECONDS) / itemHeight).roundToInt())
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                tracker?.recycle()
                tracker = null
                setCurrentPosition(position)
            }
        }
        return true
    }

    private companion object {
        const val VISIBLE = 5
        const val FLING_SECONDS = 0.2f
    }
}
