/*
 * Screen for creating a to-do event: the user picks a start day and an end day, optionally a
 * reminder time of day and a repeat type, then saves. Two lazily built wheel pickers write into
 * the shared startTime and endTime fields and the reminder label. isStartTimeSelect decides which
 * day field the shared date picker fills. With a reminder set, saving first waits for calendar
 * permission and adds a system calendar event, and the id it returns is stored with the row.
 * insertEvent then builds an EventEntity, precomputing occurrence dates for repeating types,
 * passes it to the view model and closes the screen.
 */
package com.lansadex.module_home.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.utils.CalendarRepeatType
import com.lansadex.lib_base.utils.CalendarUtils
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.TimeUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_home.Constant
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityAddEventBinding
import com.lansadex.module_home.databinding.PickerTipTypeBinding
import com.lansadex.module_home.model.EventVM
import com.lansadex.module_home.room.EventEntity
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.util.Calendar

class AddEventActivity :
    BaseActivity<EventVM, ActivityAddEventBinding>(
        ActivityAddEventBinding::inflate,
        EventVM::class.java
    ) {

    /**
     * Both hold -1 until a date is picked. Saving treats non-blank tvStartTime and tvEndTime as
     * proof of a pick, because the picker writes each label in the same step as its value.
     */
    private var startTime = -1L
    private var endTime = -1L

    /**
     * The ll2 and ll3 handlers set this right before timePicker.show(), so the one shared picker
     * knows which field its result belongs to.
     */
    private var isStartTimeSelect = true

    /**
     * Read once when the screen is created. It is the initial wheel position of both pickers and
     * the lower bound of the reminder picker.
     */
    private val thisDate = Calendar.getInstance()
    /**
     * Jan 1 ten years back through Dec 31 fifty years ahead.
     */
    private val startDate = Calendar.getInstance().apply {
        set(thisDate.get(Calendar.YEAR) - 10, Calendar.JANUARY, 1)
    }
    private val endDate = Calendar.getInstance().apply {
        set(thisDate.get(Calendar.YEAR) + 50, Calendar.DECEMBER, 31)
    }

    /**
     * Only the year, month and day wheels are shown. The picked instant is reduced to the start of
     * its day by formatting it as a date, appending 00:00:00 and parsing it back. A pick at 14:20
     * therefore stores that day's midnight.
     */
    private val timePicker: TimePickerView by lazy {
        TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            if (isStartTimeSelect) {
                startTime = TimeUtils.getLongTime(DateTimeUtils.toDate(date.time) + " 00:00:00")
                binding.tvStartTime.text =
                    DateTimeUtils.toDate(startTime)
            } else {
                endTime = TimeUtils.getLongTime(DateTimeUtils.toDate(date.time) + " 00:00:00")
                binding.tvEndTime.text =
                    DateTimeUtils.toDate(endTime)
            }
        })
            .setLayoutRes(R.layout.dialog_choose_date) { v ->
                v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                    // returnData fires the OnTimeSelectListener above. Cancel only dismisses, so
                    // the fields stay unchanged.
                    timePicker.dismiss()
                    timePicker.returnData()
                }
                v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                    timePicker.dismiss()
                }

            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startDate, endDate)
            .setDate(thisDate)
            .setOutSideCancelable(false)
            .setContentTextSize(16)
            .isCenterLabel(false)
            .setTextColorCenter(Color.BLACK)
            .setBgColor(Color.TRANSPARENT)
            .setLineSpacingMultiplier(3.0f)
            .setGravity(Gravity.CENTER)
            .isDialog(false)
            .isCyclic(true)
            .build()
    }

    /**
     * Only the hour and minute wheels are shown. The formatted value is split on the slash, so
     * only the HH:mm part, such as 09:30, reaches tvTip.
     */
    private val tipTimePicker: TimePickerView by lazy {
        TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            binding.tvTip.text =
                DateTimeUtils.toDateTime(date.time, "yyyy-MM-dd/HH:mm").split("/")[1]
        })
            .setLayoutRes(R.layout.dialog_choose_date1) { v ->
                v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                    tipTimePicker.dismiss()
                    tipTimePicker.returnData()
                }
                v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                    tipTimePicker.dismiss()
                }
                // Clears the reminder by putting the marker text in place of a time.
                v.findViewById<TextView>(R.id.tv_no_tip).setOnClickListener {
                    tipTimePicker.dismiss()
                    binding.tvTip.text = "无"
                }

            }
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setRangDate(thisDate, endDate)
            .setDate(thisDate)
            .setOutSideCancelable(false)
            .setContentTextSize(16)
            .isCenterLabel(false)
            .setTextColorCenter(Color.BLACK)
            .setBgColor(Color.TRANSPARENT)
            .setLineSpacingMultiplier(3.0f)
            .setGravity(Gravity.CENTER)
            .isDialog(false)
            .isCyclic(true)
            .build()
    }


    override fun initView() {
        setRootStatusBarPadding()
        binding.ll2.setOnClickListener {
            isStartTimeSelect = true
            timePicker.show()
        }
        binding.ll3.setOnClickListener {
            isStartTimeSelect = false
            timePicker.show()
        }
        binding.ll4.setOnClickListener {
            tipTimePicker.show()
        }
        binding.ll5.setOnClickListener {
            // "无" is the no-reminder marker set by tipTimePicker. A repeat type can only be chosen
            // after a reminder time exists.
            if (binding.tvTip.text == "无") {
                showToast("请先设置提醒")
                return@setOnClickListener
            }
            // The wheel lists the keys of Constant.tipType in the map's iteration order. The
            // choice reaches tvTipType only when OK is pressed.
            BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.picker_tip_type) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val binding = PickerTipTypeBinding.bind(v)
                    val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                    val types = Constant.tipType.keys.toMutableList()
                    // Index of the currently selected repeat type in the wheel
                    var index = 0

                    binding.wheelView.apply {
                        adapter = ArrayWheelAdapter(types)
                        setCyclic(false)
                        currentItem = 0
                    }

                    // index starts at 0 to match currentItem, so pressing OK without scrolling
                    // picks the first key.
                    binding.wheelView.setOnItemSelectedListener { selected -> index = selected }

                    binding.tvOk.setOnClickListener {
                        this@AddEventActivity.binding.tvTipType.text = types[index]
                        holder.dismiss()
                    }

                    binding.tvCancel.setOnClickListener {
                        holder.dismiss()
                    }
                }
            }).setCancelable(true)
        }
        binding.tvSave.setOnClickListener {
            // The checks run in order and stop at the first failure, each with its own toast.
            if (binding.etTitle.text.isBlank()) {
                showToast("请输入待办事项")
                return@setOnClickListener
            }
            if (binding.tvStartTime.text.isBlank()) {
                showToast("请选择开始时间")
                return@setOnClickListener
            }
            if (binding.tvEndTime.text.isBlank()) {
                showToast("请选择结束时间")
                return@setOnClickListener
            }
            // Both values are midnights, so the end day must be at least one day after the start
            // day. Picking the same day twice is rejected.
            if (startTime >= endTime) {
                showToast("结束时间要大于开始时间才行哦！")
                return@setOnClickListener
            }
            if (binding.tvTip.text == "无") {
                // With no reminder, the event is saved with tip time -1, type 0 and calendar id
                // -1, and no permission is requested.
                insertEvent(-1, 0, -1)
            } else {
                // The reminder instant joins the start day text, the HH:mm from tvTip and ":00"
                // seconds, for example the start day followed by " 09:30:00".
                val tipTime =
                    TimeUtils.getLongTime(binding.tvStartTime.text.toString() + " " + binding.tvTip.text.toString() + ":00")
                // The calendar entry runs from tipTime to endTime. Its repeat comes from the
                // tvTipType text, and any unmatched text means no repeat.
                PermissionUtils.doOnHasCalendarPermission(this@AddEventActivity) {
                    CalendarUtils.addEventToCalendar(
                        this@AddEventActivity,
                        binding.etTitle.text.trim().toString(),
                        "之后将不再提醒",
                        tipTime,
                        endTime,
                        0,
                        when (binding.tvTipType.text.toString()) {
                            "每日" -> CalendarRepeatType.Daily
                            "每周" -> CalendarRepeatType.Weekly
                            "每月" -> CalendarRepeatType.Monthly
                            "每年" -> CalendarRepeatType.Yearly
                            else -> CalendarRepeatType.None
                        }
                    ) {
                        // A null or -1 id means the calendar insert failed. The event is still
                        // saved locally, with id -1.
                        if (it == null || it == -1L) {
                            showToast("提醒功能失效,自己别忘记打卡哦！")
                        }
                        // The !! lookup requires tvTipType to hold a key of Constant.tipType.
                        insertEvent(tipTime, Constant.tipType[binding.tvTipType.text.toString()]!!, it ?: -1L)
                    }
                }
            }
        }
        // The ad loaded into binding.ad here is released in onDestroy.
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    /**
     * At most one of the three date strings is filled, chosen by tipType, and the others stay
     * empty. Each filled list is joined with commas.
     */
    private fun insertEvent(tipTime: Long, tipType: Int, eventId: Long) {

        var weekDay = ""
        var monthDay = ""
        var yearDay = ""

        when (tipType) {
            2 -> weekDay = getWeeklyDates(startTime, endTime).joinToString(",")
            3 -> monthDay = getMonthlyDates(startTime, endTime).joinToString(",")
            4 -> yearDay = getYearlyDates(startTime, endTime).joinToString(",")
        }

        val event = EventEntity(
            null,
            binding.etTitle.text.trim().toString(),
            startTime,
            endTime,
            tipTime,
            tipType,
            eventId,
            weekDay,
            monthDay,
            yearDay,
        )

        // If the view model is null, nothing is inserted, but the success toast and finish still
        // run.
        model?.insertEvent(event)
        Toast.makeText(this, "添加成功！！", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Steps one week at a time from startDate while not past endDate, so both ends are included
     * when they fall on a step. A start on day 1 and an end on day 15 of one month give days 1, 8
     * and 15.
     */
    private fun getWeeklyDates(startDate: Long, endDate: Long): List<String> {
        val dates = mutableListOf<String>()
        val calendar = Calendar.getInstance().apply { timeInMillis = startDate }

        while (calendar.timeInMillis <= endDate) {
            dates.add(DateTimeUtils.toDate(calendar.timeInMillis))
            // 将日期增加一周
            calendar.add(Calendar.WEEK_OF_YEAR, 1)
        }

        return dates
    }


    /**
     * Calendar.add clamps to the last day of a shorter month, and the clamped day carries forward.
     * A start on January 31 yields the end of February, then March 28 or 29.
     */
    private fun getMonthlyDates(startDate: Long, endDate: Long): List<String> {
        val dates = mutableListOf<String>()
        val calendar = Calendar.getInstance().apply { timeInMillis = startDate }

        while (calendar.timeInMillis <= endDate) {
            dates.add(DateTimeUtils.toDate(calendar.timeInMillis))
            // 将日期增加一个月
            calendar.add(Calendar.MONTH, 1)
        }

        return dates
    }


    /**
     * The same loop stepping by years. A start on February 29 continues on February 28 in the
     * following years.
     */
    private fun getYearlyDates(startDate: Long, endDate: Long): List<String> {
        val dates = mutableListOf<String>()
        val calendar = Calendar.getInstance().apply { timeInMillis = startDate }

        while (calendar.timeInMillis <= endDate) {
            dates.add(DateTimeUtils.toDate(calendar.timeInMillis))
            // 将日期增加一年
            calendar.add(Calendar.YEAR, 1)
        }

        return dates
    }

}
