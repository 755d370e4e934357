/*
 * Builds a date-and-time wheel picker dialog with up to six columns: year, month, day, hour,
 * minute and second. It returns the chosen values through a callback. The chainable setters write
 * into one PickerOption and two BtnOption objects, and build() reads them inside the dialog's bind
 * block, so a setting counts only if it is made before that block runs. The bind block sets up
 * each enabled wheel and keeps the live selection in a six-slot list that every wheel listener
 * writes; the year and month listeners also rebuild the lists of the later columns. OK passes the
 * filled slots to the click callback, and both buttons then hide or dismiss the dialog.
 */
package com.dratevio.lib_picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.allen.library.helper.ShapeGradientAngle
import com.dratevio.lib_picker.databinding.LibPickerBaseBinding
import com.dratevio.lib_picker.util.DateTimeUtils
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.lib_dialog.dialog.builder.custom.CustomDialogBuilder
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import java.time.YearMonth

/**
 * The context is passed to the DialogBuilder, and build() takes its context back from there
 * together with the window style.
 */
class TimePickerBuilder constructor(val context: Context) {

    /**
     * Holds the title settings, column flags, year frame, cap and hide flags, and the per-column
     * callbacks. build() overwrites yearFrame when the cap is on, so a second build() on the same
     * builder starts from the rewritten frame.
     */
    internal val pickerOption: PickerOption = PickerOption.pickerOption

    /**
     * okOption is whatever BtnOption.btnOption yields, while cancelOption is a copy of it with
     * only its text replaced. Because of that, the cancel setters below change the copy and not
     * the OK button's options.
     */
    private val okOption: BtnOption = BtnOption.btnOption
    private val cancelOption: BtnOption = BtnOption.btnOption.copy(text = "取消")

    /**
     * Used only to supply the context and window style that build() hands to CustomDialogBuilder.
     */
    private val dialogBuilder: DialogBuilder = DialogBuilder(context)

    fun setTitle(title: String): TimePickerBuilder {
        pickerOption.title = title
        return this
    }

    /**
     * The string goes through Color.parseColor when the dialog binds, so a value it cannot parse
     * throws IllegalArgumentException there rather than here.
     */
    fun setTitleColor(titleColor: String): TimePickerBuilder {
        pickerOption.titleColor = titleColor
        return this
    }

    fun setTitleSize(titleSize: Float): TimePickerBuilder {
        pickerOption.titleSize = titleSize
        return this
    }

    /**
     * Index 0..5 means year, month, day, hour, minute, second, and true shows that column. Entries
     * past index 5 are ignored. A list shorter than six leaves the missing columns neither set up
     * nor hidden, and it also leaves them out of the OK result.
     */
    fun setTypeModel(typeModel: List<Boolean>): TimePickerBuilder {
        pickerOption.typeModel = typeModel
        return this
    }

    /**
     * Both ends are inclusive (first..second), so (2000, 2010) lists 11 years. If first is greater
     * than second, the year list is empty.
     */
    fun setYearFrame(yearFrame: Pair<Int, Int>): TimePickerBuilder {
        pickerOption.yearFrame = yearFrame
        return this
    }

    /**
     * Each selected* callback fires from its own wheel's listener. The year and month listeners
     * also call selectedMonth and selectedDay when they move those wheels. None of them is called
     * for the default values that build() sets up.
     */
    fun selectedYear(selectedYear: (year: Int) -> Unit): TimePickerBuilder {
        pickerOption.selectedYear = selectedYear
        return this
    }

    fun selectedMonth(selectedMonth: (month: Int) -> Unit): TimePickerBuilder {
        pickerOption.selectedMonth = selectedMonth
        return this
    }

    fun selectedDay(selectedDay: (day: Int) -> Unit): TimePickerBuilder {
        pickerOption.selectedDay = selectedDay
        return this
    }

    fun selectedHour(selectedHour: (hour: Int) -> Unit): TimePickerBuilder {
        pickerOption.selectedHour = selectedHour
        return this
    }

    fun selectedMinute(selectedMinute: (minute: Int) -> Unit): TimePickerBuilder {
        pickerOption.selectedMinute = selectedMinute
        return this
    }

    fun selectedSecond(selectedSecond: (second: Int) -> Unit): TimePickerBuilder {
        pickerOption.selectedSecond = selectedSecond
        return this
    }

    /**
     * When true, the end of the year frame is cut to the current year. In the current year the
     * months stop at the current month, and in the current month the days stop at today.
     */
    fun isNoOverCurrentMonth(isNoOverCurrentMonth: Boolean): TimePickerBuilder {
        pickerOption.isNoOverCurrentMonth = isNoOverCurrentMonth
        return this
    }

    /**
     * true makes both buttons call hide(), which keeps the Dialog object so it can be shown again;
     * false calls dismiss().
     */
    fun isHideDialog(isHideDialog: Boolean): TimePickerBuilder {
        pickerOption.hideDialog = isHideDialog
        return this
    }

    fun setOkBtnText(text: String): TimePickerBuilder {
        okOption.text = text
        return this
    }

    fun setOkBtnTextColor(textColor: String): TimePickerBuilder {
        okOption.textColor = textColor
        return this
    }

    fun setOkBtnShapeCornersRadius(radius: Float): TimePickerBuilder {
        okOption.shapeCornersRadius = radius
        return this
    }

    fun setOkBtnShapeSolidColor(color: String): TimePickerBuilder {
        okOption.shapeSolidColor = color
        return this
    }

    /**
     * The gradient is drawn only when this start color differs from the string "#00000000".
     * Otherwise the end color and the angle are never read.
     */
    fun setOkBtnShapeGradientStartColor(color: String): TimePickerBuilder {
        okOption.shapeGradientStartColor = color
        return this
    }

    fun setOkBtnShapeGradientEndColor(color: String): TimePickerBuilder {
        okOption.shapeGradientEndColor = color
        return this
    }

    fun setOkBtnShapeGradientAngle(angle: ShapeGradientAngle): TimePickerBuilder {
        okOption.shapeGradientAngle = angle
        return this
    }

    fun setOkBtnShapeStrokeColor(color: String): TimePickerBuilder {
        okOption.shapeStrokeColor = color
        return this
    }

    /**
     * A width of 0 skips the stroke entirely, and in that case the stroke color is not parsed.
     */
    fun setOkBtnShapeStrokeWidth(width: Int): TimePickerBuilder {
        okOption.shapeStrokeWidth = width
        return this
    }

    /**
     * Like the other cancel setters, this writes only to cancelOption, which is a copy, so the OK
     * button keeps its own text.
     */
    fun setCancelBtnText(text: String): TimePickerBuilder {
        cancelOption.text = text
        return this
    }

    fun setCancelBtnTextColor(textColor: String): TimePickerBuilder {
        cancelOption.textColor = textColor
        return this
    }

    fun setCancelBtnShapeCornersRadius(radius: Float): TimePickerBuilder {
        cancelOption.shapeCornersRadius = radius
        return this
    }

    fun setCancelBtnShapeSolidColor(color: String): TimePickerBuilder {
        cancelOption.shapeSolidColor = color
        return this
    }

    fun setCancelBtnShapeGradientStartColor(color: String): TimePickerBuilder {
        cancelOption.shapeGradientStartColor = color
        return this
    }

    fun setCancelBtnShapeGradientEndColor(color: String): TimePickerBuilder {
        cancelOption.shapeGradientEndColor = color
        return this
    }

    fun setCancelBtnShapeGradientAngle(angle: ShapeGradientAngle): TimePickerBuilder {
        cancelOption.shapeGradientAngle = angle
        return this
    }

    fun setCancelBtnShapeStrokeColor(color: String): TimePickerBuilder {
        cancelOption.shapeStrokeColor = color
        return this
    }

    fun setCancelBtnShapeStrokeWidth(width: Int): TimePickerBuilder {
        cancelOption.shapeStrokeWidth = width
        return this
    }

    /**
     * The callback gets only the values of shown columns, in column order. For example, year,
     * month and day shown give [year, month, day].
     */
    fun clickOk(ok: (List<Int>) -> Unit): TimePickerBuilder {
        this.okOption.click = ok
        return this
    }


    /**
     * Wires a binding factory and a bind block into CustomDialogBuilder and returns the Dialog
     * that createDialog() makes. Each call builds a new dialog from the current options.
     */
    fun build(): Dialog {
        val builder = CustomDialogBuilder<LibPickerBaseBinding>(
            dialogBuilder.context,
            dialogBuilder.dialogWindowStyle
        )
        builder.createBinding { mContext ->
            LibPickerBaseBinding.inflate(LayoutInflater.from(mContext))
        }
        // onBind2 hands over both the binding and the dialog. The dialog is needed so that the
        // button handlers can hide or dismiss it.
        return builder.onBind2 { binding, dialog ->
                binding.tvTitle.text = pickerOption.title
                binding.tvTitle.textSize = pickerOption.titleSize
                // Color.parseColor throws for a color string it cannot parse, which aborts the
                // binding.
                binding.tvTitle.setTextColor(Color.parseColor(pickerOption.titleColor))
                // Holds the current selection for each of the six columns. Every wheel listener
                // writes its slot, and OK reads the whole list, so a slot left at -1 (a column
                // that is not shown) drops that column.
                val mutableData = MutableList(6) { -1 }
                // Columns are set up in index order. The year block can rewrite yearFrame before
                // later blocks run, and the day block reads the year slot (the current year when
                // the year is hidden).
                pickerOption.typeModel.forEachIndexed { index, it ->
                    when (index) {
                        // Sets up the year column. It runs first, so both the trimmed yearFrame
                        // and the year slot are ready when the month and day blocks read them.
                        0 -> {
                            if (it) {
                                // The current year is read once here. The year listener later
                                // compares against this captured value rather than reading the
                                // clock again.
                                val yearFrameLast = DateTimeUtils.currentYear()
                                // With the cap on, a frame of (2000, 2030) becomes (2000, current
                                // year). The frame is written back into pickerOption, so the
                                // change persists.
                                if (pickerOption.isNoOverCurrentMonth) {
                                    pickerOption.yearFrame =
                                        Pair(pickerOption.yearFrame.first, yearFrameLast)
                                }
                                val yearData =
                                    (pickerOption.yearFrame.first..pickerOption.yearFrame.second).toList()
                                binding.wheelYear.setData(yearData)
                                // The default is the current year when it lies inside the frame;
                                // otherwise it is the integer midpoint. For example, (1990, 2000)
                                // gives 1995 when the current year is later than 2000.
                                val defaultYear = if (pickerOption.yearFrame.first <= yearFrameLast &&
                                    yearFrameLast <= pickerOption.yearFrame.second){
                                    yearFrameLast
                                }else{
                                    (pickerOption.yearFrame.first + pickerOption.yearFrame.second) / 2
                                }

                                binding.wheelYear.setDefaultValue(defaultYear)
                                // The slot is seeded directly, and selectedYear is not called for
                                // this default.
                                mutableData[index] = defaultYear
                                binding.wheelYear.setOnWheelChangedListener(object :
                                    OnWheelChangedListener<Int> {
                                    override fun onSelectedChanged(
                                        wheelView: WheelView,
                                        data: Int,
                                        position: Int,
                                        longClick: Boolean
                                    ) {
                                        mutableData[index] = data
                                        pickerOption.selectedYear.invoke(data)
                                        // The rest of this listener runs only when the cap is on.
                                        // Without the cap, a year change rebuilds neither the
                                        // month list nor the day list.
                                        if (pickerOption.isNoOverCurrentMonth) {
                                            // The item at the selected position is the selected
                                            // year, so this checks whether the user landed on the
                                            // current year.
                                            if (yearData[position] == yearFrameLast) {
                                                val monthData =
                                                    (1..DateTimeUtils.currentMonth()).toList()
                                                binding.wheelMonth.setData(monthData)
                                                if (pickerOption.typeModel[1]) {
                                                    //选中当年的本月
                                                    val month = DateTimeUtils.currentMonth()
                                                    // In the current year, the month slot, the callback
                                                    // and the wheel are all reset to the current month,
                                                    // which is the last item in the shortened list.
                                                    mutableData[1] = month
                                                    pickerOption.selectedMonth.invoke(month)
                                                    binding.wheelMonth.setDefaultValue(month)
                                                }
                                                //如果有日
                                                if (pickerOption.typeModel[2]) {
                                                    //选中当年当月中的今天
                                                    binding.wheelDay.setData((1..DateTimeUtils.currentDay()).toList())
                                                    // The day wheel is cut to 1..today, and today is
                                                    // selected in the same way as the month above.
                                                    val day = DateTimeUtils.currentDay()
                                                    pickerOption.selectedDay.invoke(day)
                                                    mutableData[2] = day
                                                    binding.wheelDay.setDefaultValue(day)
                                                }
                                            } else {
                                                //其他月份还是完整的月份数据
                                                binding.wheelMonth.setData((1..12).toList())
                                                if (pickerOption.typeModel[2]) {
                                                    // The day count comes from the selected year and the
                                                    // month slot, and falls back to the current month
                                                    // when the slot is not positive. For example, year
                                                    // 2024 with month slot 2 gives 29 days. Afterwards
                                                    // the day slot is re-read from the wheel's current
                                                    // item.
                                                    binding.wheelDay.setData((1..YearMonth.of(
                                                        data,
                                                        mutableData[1].takeIf { it > 0 } ?: DateTimeUtils.currentMonth()
                                                    ).lengthOfMonth()).toList())
                                                    mutableData[2] = binding.wheelDay.getCurrentItem()
                                                }
                                                // When the month column is shown and its current
                                                // item is not 1, a month taken from the wheel is
                                                // written to the slot, passed to selectedMonth and
                                                // set back on the wheel.
                                                if (pickerOption.typeModel[1]
                                                    && binding.wheelMonth.getCurrentItem<Int>() != 1
                                                ) {
                                                    val month =
                                                        if (pickerOption.typeModel[2] && binding.wheelMonth.getCurrentItem<Int>() == YearMonth.of(
                                                                data,
                                                                mutableData[1]
                                                            ).lengthOfMonth()
                                                        ) {
                                                            YearMonth.of(
                                                                data,
                                                                mutableData[1]
                                                            ).lengthOfMonth() - 1
                                                        } else {
                                                            binding.wheelMonth.getCurrentItem<Int>()
                                                        }
                                                    mutableData[1] = month
                                                    pickerOption.selectedMonth.invoke(month)
                                                    binding.wheelMonth.setDefaultValue(month)
                                                }
                                            }
                                        }
                                    }
                                })
                            } else {
                                // A hidden column keeps its slot at -1, so the OK result drops it.
                                binding.wheelYear.visibility = View.GONE
                                binding.tvYear.visibility = View.GONE
                            }
                        }

                        1 -> {
                            if (it) {
                                // If the year column is hidden, slot 0 is still -1, so the cap can
                                // never shorten this list.
                                val monthData = (1..if (pickerOption.isNoOverCurrentMonth && mutableData[0] == DateTimeUtils.currentYear()) DateTimeUtils.currentMonth() else 12).toList()
                                // The month wheel starts on the current month and lists 1..12 at
                                // setup, or up to the current month in the current year under the cap.
                                val month = DateTimeUtils.currentMonth()
                                binding.wheelMonth.setData(monthData)
                                binding.wheelMonth.setDefaultValue(month)
                                // As with the year, this default is stored without calling
                                // selectedMonth.
                                mutableData[index] = month
                                binding.wheelMonth.setOnWheelChangedListener(object :
                                    OnWheelChangedListener<Int> {
                                    override fun onSelectedChanged(
                                        wheelView: WheelView,
                                        data: Int,
                                        position: Int,
                                        longClick: Boolean
                                    ) {
                                        mutableData[index] = data
                                        pickerOption.selectedMonth.invoke(data)

                                        // The day list is rebuilt only when the day column exists;
                                        // otherwise a month change touches only its own slot.
                                        if (pickerOption.typeModel[2]) {
                                            //如果有日
                                            if (pickerOption.isNoOverCurrentMonth && (mutableData[0] == DateTimeUtils.currentYear() && mutableData[1] == DateTimeUtils.currentMonth())) {
                                                // This branch covers the cap on, the current year
                                                // and the current month, where the days stop at
                                                // today.
                                                binding.wheelDay.setData(
                                                    (1..DateTimeUtils.currentDay()).toList()
                                                )
                                                // The previously chosen day is clamped down. A slot
                                                // of 25 with today being the 10th becomes 10, while
                                                // a slot of 5 stays 5. This branch does not call
                                                // selectedDay.
                                                mutableData[2] = minOf(mutableData[2], DateTimeUtils.currentDay())
                                                binding.wheelDay.setDefaultValue(mutableData[2])
                                            } else {
                                                // The day count of the year slot and the new month
                                                // is used here, so February in 2023 gives 1..28.
                                                binding.wheelDay.setData(
                                                    (1..YearMonth.of(
                                                        mutableData[0],
                                                        data
                                                    ).lengthOfMonth()).toList()
                                                )
                                                // The wheel's current item is read after the new
                                                // data is set and is clamped to the month length.
                                                // For example, 31 when moving to April becomes 30;
                                                // otherwise it is kept.
                                                val day = if (binding.wheelDay.getCurrentItem<Int>() > YearMonth.of(mutableData[0], data)
                                                            .lengthOfMonth()){
                                                        YearMonth.of(mutableData[0], data).lengthOfMonth()
                                                    }else{
                                                    binding.wheelDay.getCurrentItem<Int>()
                                                }
                                                binding.wheelDay.setDefaultValue(day)
                                                mutableData[2] = day
                                                pickerOption.selectedDay.invoke(day)
                                            }
                                        }
                                    }
                                })
                            } else {
                                binding.wheelMonth.visibility = View.GONE
                                binding.tvMonth.visibility = View.GONE
                            }
                        }

                        2 -> {
                            if (it) {
                                val currentDay = DateTimeUtils.currentDay()
                                // With the cap on in the current year, the days run 1..today.
                                // Otherwise they run to the length of the current month in the
                                // year slot, or in the current year when the year column is
                                // hidden. For example, February in 2024 gives 1..29.
                                binding.wheelDay.setData(
                                    (1..if (pickerOption.isNoOverCurrentMonth && mutableData[0] == DateTimeUtils.currentYear()) currentDay else YearMonth.of(
                                        if (pickerOption.typeModel[0]) mutableData[0] else DateTimeUtils.currentYear(),
                                        DateTimeUtils.currentMonth()
                                    ).lengthOfMonth()).toList()
                                )
                                // Today is the default whichever list was built, and it is stored
                                // without calling selectedDay.
                                binding.wheelDay.setDefaultValue(currentDay)
                                mutableData[index] = currentDay
                                binding.wheelDay.setOnWheelChangedListener(object :
                                    OnWheelChangedListener<Int> {
                                    override fun onSelectedChanged(
                                        wheelView: WheelView,
                                        data: Int,
                                        position: Int,
                                        longClick: Boolean
                                    ) {
                                        mutableData[index] = data
                                        pickerOption.selectedDay.invoke(data)
                                    }
                                })
                            } else {
                                binding.wheelDay.visibility = View.GONE
                                binding.tvDay.visibility = View.GONE
                            }
                        }

                        3 -> {
                            if (it) {
                                binding.wheelHour.setData(
                                    (0..23).toList()
                                )
                                // The slot starts at 0 and no default is set on the wheel, so an
                                // untouched hour is reported as 0.
                                mutableData[index] = 0
                                binding.wheelHour.setOnWheelChangedListener(object :
                                    OnWheelChangedListener<Int> {
                                    override fun onSelectedChanged(
                                        wheelView: WheelView,
                                        data: Int,
                                        position: Int,
                                        longClick: Boolean
                                    ) {
                                        mutableData[index] = data
                                        pickerOption.selectedHour.invoke(data)
                                    }
                                })
                            } else {
                                binding.wheelHour.visibility = View.GONE
                                binding.tvHour.visibility = View.GONE
                            }
                        }

                        4 -> {
                            if (it) {
                                binding.wheelMinute.setData(
                                    (0..59).toList()
                                )
                                // Like the hour column, the slot starts at 0 with no explicit
                                // default on the wheel.
                                mutableData[index] = 0
                                binding.wheelMinute.setOnWheelChangedListener(object :
                                    OnWheelChangedListener<Int> {
                                    override fun onSelectedChanged(
                                        wheelView: WheelView,
                                        data: Int,
                                        position: Int,
                                        longClick: Boolean
                                    ) {
                                        mutableData[index] = data
                                        pickerOption.selectedMinute.invoke(data)
                                    }
                                })
                            } else {
                                binding.wheelMinute.visibility = View.GONE
                                binding.tvMinute.visibility = View.GONE
                            }
                        }

                        5 -> {
                            if (it) {
                                binding.wheelSecond.setData(
                                    (0..59).toList()
                                )
                                // Like the hour and minute columns, an untouched second is
                                // reported as 0.
                                mutableData[index] = 0
                                binding.wheelSecond.setOnWheelChangedListener(object :
                                    OnWheelChangedListener<Int> {
                                    override fun onSelectedChanged(
                                        wheelView: WheelView,
                                        data: Int,
                                        position: Int,
                                        longClick: Boolean
                                    ) {
                                        mutableData[index] = data
                                        pickerOption.selectedSecond.invoke(data)
                                    }
                                })
                            } else {
                                binding.wheelSecond.visibility = View.GONE
                                binding.tvSecond.visibility = View.GONE
                            }
                        }

                    }

                }

                // The OK button is styled before the cancel button; both follow the same rules for
                // gradient and stroke.
                binding.tvOk.text = okOption.text
                binding.tvOk.setTextColor(Color.parseColor(okOption.textColor))
                // shapeBuilder is nullable. When it is null, every shape call on it, including
                // into(), is skipped without error.
                binding.tvOk.shapeBuilder?.setShapeCornersRadius(okOption.shapeCornersRadius)
                binding.tvOk.shapeBuilder?.setShapeSolidColor(Color.parseColor(okOption.shapeSolidColor))
                // Only a start color other than the string "#00000000" enables the gradient, and
                // only then are the end color and the angle applied.
                if (okOption.shapeGradientStartColor != "#00000000") {
                    binding.tvOk.shapeBuilder?.setShapeGradientStartColor(
                        Color.parseColor(
                            okOption.shapeGradientStartColor
                        )
                    )
                    binding.tvOk.shapeBuilder?.setShapeGradientEndColor(
                        Color.parseColor(
                            okOption.shapeGradientEndColor
                        )
                    )
                    binding.tvOk.shapeBuilder?.setShapeGradientAngle(okOption.shapeGradientAngle)
                }
                // A stroke width of 0 means neither the stroke color nor the width is set.
                if (okOption.shapeStrokeWidth != 0) {
                    binding.tvOk.shapeBuilder?.setShapeStrokeColor(
                        Color.parseColor(
                            okOption.shapeStrokeColor
                        )
                    )
                    binding.tvOk.shapeBuilder?.setShapeStrokeWidth(okOption.shapeStrokeWidth)
                }
                // This is called only after all of the OK button's shape setters above.
                binding.tvOk.shapeBuilder?.into(binding.tvOk)
                binding.tvCancel.text = cancelOption.text
                binding.tvCancel.setTextColor(Color.parseColor(cancelOption.textColor))
                binding.tvCancel.shapeBuilder?.setShapeCornersRadius(cancelOption.shapeCornersRadius)
                binding.tvCancel.shapeBuilder?.setShapeSolidColor(Color.parseColor(cancelOption.shapeSolidColor))
                // The cancel button follows the same gradient rule, using its own copied options.
                if (cancelOption.shapeGradientStartColor != "#00000000") {
                    binding.tvCancel.shapeBuilder?.setShapeGradientStartColor(
                        Color.parseColor(
                            cancelOption.shapeGradientStartColor
                        )
                    )
                    binding.tvCancel.shapeBuilder?.setShapeGradientEndColor(
                        Color.parseColor(
                            cancelOption.shapeGradientEndColor
                        )
                    )
                    binding.tvCancel.shapeBuilder?.setShapeGradientAngle(cancelOption.shapeGradientAngle)
                }
                if (cancelOption.shapeStrokeWidth != 0) {
                    binding.tvCancel.shapeBuilder?.setShapeStrokeColor(
                        Color.parseColor(
                            cancelOption.shapeStrokeColor
                        )
                    )
                    binding.tvCancel.shapeBuilder?.setShapeStrokeWidth(cancelOption.shapeStrokeWidth)
                }
                binding.tvCancel.shapeBuilder?.into(binding.tvCancel)
                // The handler reads mutableData when the button is clicked, so it sees every write
                // the listeners made while the dialog was open.
                binding.tvOk.setOnClickListener {
                    onOkClicked(mutableData, dialog)
                }
                // Cancel closes the dialog without calling any callback, so the selected*
                // callbacks may already have fired for a choice that is then cancelled.
                binding.tvCancel.setOnClickListener {
                    if (pickerOption.hideDialog) {
                        dialog.hide()
                    } else {
                        dialog.dismiss()
                    }
                }
            }.createDialog()
    }

    /**
     * Drops the -1 slots of hidden or missing columns and passes the rest in column order. For
     * example, with only hour and minute shown and only the minute turned to 30, the result is [0,
     * 30]. If no click callback is set, nothing is invoked, but the dialog still closes.
     */
    private fun onOkClicked(mutableData: MutableList<Int>, dialog: Dialog) {
        okOption.click?.invoke(mutableData.filter { it != -1 })
        // The same hide-or-dismiss choice as the cancel button, driven by pickerOption.hideDialog.
        if (pickerOption.hideDialog) {
            dialog.hide()
        } else {
            dialog.dismiss()
        }
    }
}
