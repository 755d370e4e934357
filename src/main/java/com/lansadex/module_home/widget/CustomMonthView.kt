/*
 * Draws each day cell of a month grid for the haibin CalendarView library, which calls
 * onPreviewHook to size things from the cell dimensions and then onDrawSelected, onDrawScheme and
 * onDrawText for each cell. onDrawText runs four Room DAO queries (daily, weekly, monthly, yearly)
 * for the cell's timestamp and draws a small dot below the day when any of them returns a row. It
 * then paints a circle behind the number, an optional corner badge holding the scheme text, and
 * the day number, whose paint depends on the selected, scheme and current-day states. The isFirst
 * flag limits a debug log of those query results to the first onDrawText call of each view
 * instance.
 */
package com.lansadex.module_home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.recycler.dp2px
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home.R
import com.lansadex.module_home.room.DatabaseDao
import com.lansadex.module_home.room.MyDatabase
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

/**
 * 自定义MonthView
 */
class CustomMonthView(context: Context) : MonthView(context) {

    private val mTextPaint = Paint()
    private val mSolarTermTextPaint = Paint()
    private val mGregorianFestivalTextPaint = Paint()
    private val mPointPaint = Paint()
    private val mSchemeBasicPaint = Paint()
    private val mCurrentDayPaint = Paint()
    /**
     * Placeholder until onPreviewHook replaces it with a value derived from the cell size.
     */
    private var mRadius = 50
    /**
     * Converted once at construction; at density 2.0, 3 dp gives 6 px.
     */
    private val mPadding = dipToPx(getContext(), 3f)
    private val mPointRadius = dipToPx(context, 2f).toFloat()
    private val mCircleRadius = dipToPx(getContext(), 7f).toFloat()
    private var mSchemeBaseLine: Float = 0f

    private val indicatorPaint = Paint()
    private val indicatorR = 5f

    /**
     * Lazy, so the database instance is only fetched on the first onDrawText call, not when the
     * view is built.
     */
    private val dao: DatabaseDao by lazy {
        MyDatabase.getInstance().getDao()
    }

    /**
     * Set true at the end of init and cleared after the first onDrawText logs its query results.
     */
    var isFirst = false

    private val selectedTextPaint = Paint() // 选中日期文本画笔

    companion object {
        /**
         * dp转px
         */
        private fun dipToPx(context: Context, dpValue: Float): Int {
            // Rounds to the nearest pixel by adding 0.5 before truncating: 7 dp at density 2.625
            // is 18.375 + 0.5 = 18.875, which becomes 18.
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }
    }

    init {
        mTextPaint.textSize = dipToPx(context, 8f).toFloat()
        mTextPaint.color = context.resources.getColor(R.color.white)
        mTextPaint.isAntiAlias = true
        mTextPaint.isFakeBoldText = true
        mSolarTermTextPaint.color = context.resources.getColor(R.color.white)
        mSolarTermTextPaint.isAntiAlias = true
        mSolarTermTextPaint.textAlign = Paint.Align.CENTER
        mGregorianFestivalTextPaint.color = context.resources.getColor(R.color.white)
        mGregorianFestivalTextPaint.isAntiAlias = true
        mGregorianFestivalTextPaint.textAlign = Paint.Align.CENTER
        mSchemeBasicPaint.isAntiAlias = true
        mSchemeBasicPaint.style = Paint.Style.FILL
        mSchemeBasicPaint.textAlign = Paint.Align.CENTER
        mSchemeBasicPaint.isFakeBoldText = true
        mSchemeBasicPaint.color = Color.WHITE
        mCurrentDayPaint.isAntiAlias = true
        mCurrentDayPaint.style = Paint.Style.FILL
        mCurrentDayPaint.color = Color.parseColor("#40A2EF")
        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.textAlign = Paint.Align.CENTER
        mPointPaint.color = context.resources.getColor(R.color.white)

        val metrics = mSchemeBasicPaint.fontMetrics
        // Baseline offset from the cell top for the badge text, so text of this paint's height
        // sits centred in a circle of mCircleRadius, plus 1 dp.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(
            getContext(),
            1f
        )
        indicatorPaint.isAntiAlias = true
        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.color = Color.parseColor("#47EF40")

        selectedTextPaint.isAntiAlias = true
        selectedTextPaint.style = Paint.Style.FILL
        selectedTextPaint.textAlign = Paint.Align.CENTER
        selectedTextPaint.color = Color.WHITE
        selectedTextPaint.isFakeBoldText = true
        selectedTextPaint.textSize = dp2px(context, 16f)

        // Arms the one-time debug log in onDrawText.
        isFirst = true
    }

    /**
     * 绘制预览界面，需要绘制重点标识在这里修改
     */
    override fun onPreviewHook() {
        // Sizes the solar-term and festival paints to match the library's lunar text, which is
        // only known once the library has set up its paints.
        mSolarTermTextPaint.textSize = mCurMonthLunarTextPaint.textSize
        mGregorianFestivalTextPaint.textSize = mCurMonthLunarTextPaint.textSize
        // Radius is half the smaller cell side minus 15 px: a 120 x 100 px cell gives 100 / 2 - 15
        // = 35.
        mRadius = (Math.min(mItemWidth.toDouble(), mItemHeight.toDouble()) / 2).toInt() - 15
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        // Draws nothing here; the selected circle and number are painted in onDrawText instead.
        return true
    }

    /**
     * 绘制标记背景
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar?, x: Int, y: Int) {
        // Filled circle centred in the cell using the library's mSelectedPaint.
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(),
            (y + mItemHeight / 2).toFloat(),
            mRadius.toFloat(),
            mSelectedPaint
        )
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        // Added to mTextBaseLine, this raises the number by a sixth of the cell height: y = 200
        // and mItemHeight = 120 give textY = 180.
        val textY = y - mItemHeight / 6

        if (isFirst) {
            // Logs the date and whether each of the four event queries found rows, running the
            // queries a second time for that cell.
            LogUtils.d(
                "test==",
                DateTimeUtils.toDate(calendar.timeInMillis),
                !(dao.queryEventByEveryday1(calendar.timeInMillis).isEmpty()),
                !(dao.queryEventByWeekly1("%${DateTimeUtils.toDate(calendar.timeInMillis)}%").isEmpty()),
                !(dao.queryEventByMonthly1("%${DateTimeUtils.toDate(calendar.timeInMillis)}%").isEmpty()),
                !(dao.queryEventByYearly1("%${DateTimeUtils.toDate(calendar.timeInMillis)}%").isEmpty())
            )
            isFirst = false
        }

        // The every-day query takes the raw millis, while the other three take the formatted date
        // wrapped in % wildcards. || stops at the first query that returns rows.
        if (!(dao.queryEventByEveryday1(calendar.timeInMillis).isEmpty())
            || !(dao.queryEventByWeekly1("%${DateTimeUtils.toDate(calendar.timeInMillis)}%").isEmpty())
            || !(dao.queryEventByMonthly1("%${DateTimeUtils.toDate(calendar.timeInMillis)}%").isEmpty())
            || !(dao.queryEventByYearly1("%${DateTimeUtils.toDate(calendar.timeInMillis)}%").isEmpty())
        ) {
            // Indicator dot 50 px below the cell centre, with a radius of 5 px rather than dp.
            canvas.drawCircle(
                cx.toFloat(),
                cy.toFloat() + 50,
                indicatorR,
                indicatorPaint
            )
        }
        // Background disc drawn for every cell, 20 px above centre, before the number so the text
        // lands on top.
        canvas.drawCircle(
            cx.toFloat(),
            cy.toFloat() - 20,
            mRadius.toFloat(),
            mPointPaint
        )

        // Badge circle in the top-right corner, inset by mPadding from the right and top edges.
        if (hasScheme) {
            /**
             * 标记的日期用自定义标记
             */
            canvas.drawCircle(
                (x + mItemWidth - mPadding).toFloat() - mCircleRadius / 2,
                (y + mPadding).toFloat() + mCircleRadius,
                mCircleRadius,
                mSchemeBasicPaint
            )
            // Overwrites mTextPaint's colour with this day's scheme colour; the colour stays set
            // until the next scheme cell changes it.
            mTextPaint.color = calendar.schemeColor
            val text = calendar.scheme
            canvas.drawText(
                text,
                (x + mItemWidth - mPadding).toFloat() - mCircleRadius,
                y + mPadding + mSchemeBaseLine,
                mTextPaint
            )
        }

        if (calendar.isWeekend && calendar.isCurrentMonth) {
            // Resets the library's lunar and scheme text paints to the white resource before the
            // day number is drawn.
            mCurMonthLunarTextPaint.color = context.resources.getColor(R.color.white)
            mSchemeTextPaint.color = context.resources.getColor(R.color.white)
            mSchemeLunarTextPaint.color = context.resources.getColor(R.color.white)
            mOtherMonthLunarTextPaint.color = context.resources.getColor(R.color.white)
        } else {
            mCurMonthLunarTextPaint.color = context.resources.getColor(R.color.white)
            mSchemeTextPaint.color = context.resources.getColor(R.color.white)
            mSchemeLunarTextPaint.color = context.resources.getColor(R.color.white)
            mOtherMonthLunarTextPaint.color = context.resources.getColor(R.color.white)
        }

        // A selected day gets a second disc in mSelectTextPaint over the background disc, then its
        // number in the larger bold selectedTextPaint.
        if (isSelected) {
            // 选中日期
            canvas.drawCircle(
                cx.toFloat(),
                cy.toFloat() - 20,
                mRadius.toFloat(),
                mSelectTextPaint
            )
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + textY,
                selectedTextPaint
            )
        } else if (hasScheme) {
            // 有标记的日期
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + textY,
                if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            // 当前日期、本月的日期、非本月的日期
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + textY,
                if (calendar.isCurrentDay) mCurDayTextPaint
                else
                    if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }
}
