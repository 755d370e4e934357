package com.dratevio.lib_picker

import com.dratevio.lib_picker.util.DateTimeUtils

/**
 * The title, columns, range, callbacks and closing mode of one picker. [pickerOption] gives a new
 * set of defaults each time, so builders do not share settings.
 */
class PickerOption {
    var title: String = "选择时间"
    var titleColor: String = "#333333"
    var titleSize: Float = 16f
    var typeModel: List<Boolean> = listOf(true, true, true, false, false, false)
    var yearFrame: Pair<Int, Int> = Pair(DateTimeUtils.currentYear() - 50, DateTimeUtils.currentYear() + 50)
    var selectedYear: (Int) -> Unit = {}
    var selectedMonth: (Int) -> Unit = {}
    var selectedDay: (Int) -> Unit = {}
    var selectedHour: (Int) -> Unit = {}
    var selectedMinute: (Int) -> Unit = {}
    var selectedSecond: (Int) -> Unit = {}
    var isNoOverCurrentMonth: Boolean = false
    var hideDialog: Boolean = false

    companion object {
        val pickerOption: PickerOption
            get() = PickerOption()
    }
}
