/*
 * Draws each day cell of a week strip for the haibin CalendarView library. onPreviewHook sets the
 * circle radius from the cell size, and onDrawSelected and onDrawScheme draw a filled or an
 * outlined circle at the cell centre. For each cell, onDrawText runs the same four event queries
 * as the month view and draws a dot below the centre when any of them returns rows. It then looks
 * up diaries by the date formatted as yyyy年M月d日. When one exists, the drawable in the first
 * diary's img2 replaces the day number; otherwise the number is drawn with a paint chosen by
 * selection, scheme and current-day state.
 */
package com.lansadex.module_home.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.lansadex.lib_base.recycler.dp2px
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home.room.DatabaseDao
import com.lansadex.module_home.room.MyDatabase
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

/**
 * 周视图：有事件的日期显示指示点，有日记的日期显示日记图片
 */
class SimpleWeekView(context: Context?) : WeekView(context) {

    /**
     * Replaced in onPreviewHook with a value derived from the cell size.
     */
    private var mRadius = 180

    private val selectedBgPaint = Paint()
    private val currentBgPaint = Paint()
    private val currentTextPaint = Paint()
    private val selectedTextPaint = Paint()
    private val indicatorPaint = Paint()
    private val indicatorR = 5f

    /**
     * Fetched eagerly when the view is constructed.
     */
    private val dao: DatabaseDao = MyDatabase.getInstance().getDao()

    /**
     * 初始化画笔
     */
    init {
        selectedBgPaint.isAntiAlias = true
        selectedBgPaint.style = Paint.Style.FILL
        selectedBgPaint.color = Color.parseColor("#40A2EF")

        currentBgPaint.isAntiAlias = true
        currentBgPaint.style = Paint.Style.FILL

        currentTextPaint.isAntiAlias = true
        currentTextPaint.style = Paint.Style.FILL
        currentTextPaint.textAlign = Paint.Align.CENTER
        currentTextPaint.color = Color.parseColor("#40A2EF")
        currentTextPaint.isFakeBoldText = true
        // The !! throws if the view is built with a null context.
        currentTextPaint.textSize = dp2px(context!!, 16f)

        selectedTextPaint.isAntiAlias = true
        selectedTextPaint.style = Paint.Style.FILL
        selectedTextPaint.textAlign = Paint.Align.CENTER
        selectedTextPaint.color = Color.WHITE
        selectedTextPaint.isFakeBoldText = true
        selectedTextPaint.textSize = dp2px(context, 16f)

        indicatorPaint.isAntiAlias = true
        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.color = Color.parseColor("#47EF40")
    }

    override fun onPreviewHook() {
        // Radius is two fifths of the smaller cell side: a 100 x 80 px cell gives 80 / 5 * 2 = 32.
        mRadius = (Math.min(mItemWidth.toDouble(), mItemHeight.toDouble()) / 5 * 2).toInt()
        // Switches the library's scheme paint to outline, so onDrawScheme draws a ring rather than
        // a disc.
        mSchemePaint.style = Paint.Style.STROKE
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean
    ): Boolean {
        // Week cells have no y origin, so the circle is centred vertically on half the item
        // height.
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(),
            (mItemHeight / 2).toFloat(),
            mRadius.toFloat(),
            selectedBgPaint
        )
        return false
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar?, x: Int) {
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(),
            (mItemHeight / 2).toFloat(),
            mRadius.toFloat(),
            mSchemePaint
        )
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val textBaseline = mTextBaseLine
        val cx = x + mItemWidth / 2
        // Vertical centre of the single week row, used for the dot and the diary picture.
        val cy = mItemHeight / 2


        // Same four-query check as the month view; the dot sits 50 px below centre with a 5 px
        // radius.
        if (!(dao.queryEventByEveryday1(calendar.timeInMillis).isEmpty())
            || !(dao.queryEventByWeekly1("%${DateTimeUtils.toDate(calendar.timeInMillis)}%").isEmpty())
            || !(dao.queryEventByMonthly1("%${DateTimeUtils.toDate(calendar.timeInMillis)}%").isEmpty())
            || !(dao.queryEventByYearly1("%${DateTimeUtils.toDate(calendar.timeInMillis)}%").isEmpty())
        ) {
            canvas.drawCircle(
                cx.toFloat(),
                cy.toFloat() + 50,
                indicatorR,
                indicatorPaint
            )
        }

        // Diaries are matched on a date string in yyyy年M月d日 form, not on the millis value.
        val diaries = dao.queryDiaryByDate1(DateTimeUtils.toDateTime(calendar.timeInMillis, "yyyy年M月d日"))
        if (diaries.isNotEmpty()) {
            // img2 is passed as a drawable resource id. The bitmap is decoded on every draw and
            // centred by subtracting half its width and height.
            val emoBitmap = loadEmoBitmap(diaries[0].img2)
            canvas.drawBitmap(
                emoBitmap,
                (cx - emoBitmap.width/ 2.0f),
                (cy - emoBitmap.height/ 2.0f),
                null
            )
        } else {
            // The day number is drawn only when the cell has no diary picture.
            if (isSelected) {
                canvas.drawText(
                    calendar.day.toString(),
                    cx.toFloat(),
                    textBaseline,
                    selectedTextPaint
                )
            } else if (hasScheme) {
                canvas.drawText(
                    calendar.day.toString(),
                    cx.toFloat(),
                    textBaseline,
                    if (calendar.isCurrentDay) mCurDayTextPaint else mSchemeTextPaint
                )
            } else {
                // A current day with no scheme uses this view's own currentTextPaint rather than
                // the library's mCurDayTextPaint.
                if (calendar.isCurrentDay) {
                    canvas.drawText(
                        calendar.day.toString(),
                        cx.toFloat(),
                        textBaseline,
                        currentTextPaint
                    )
                } else {
                    canvas.drawText(
                        calendar.day.toString(),
                        cx.toFloat(),
                        textBaseline,
                        if (calendar.isCurrentDay) mCurDayTextPaint else mCurMonthTextPaint
                    )
                }
            }
        }
    }

    private fun loadEmoBitmap(resourceId: Int): Bitmap {
        val bpFactoryOptions = BitmapFactory.Options()
        bpFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        bpFactoryOptions.inMutable = true

        // Decodes the resource as a mutable ARGB_8888 bitmap using this view's resources.
        return BitmapFactory.decodeResource(resources, resourceId, bpFactoryOptions)
    }
}
