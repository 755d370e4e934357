/*
 * Shows a month calendar above a list of the to-do events for the selected day. Each row can be
 * swiped left to reveal a delete button. Tapping a day passes that day's millis through
 * updateAdapter into EventVM's day query, and the result replaces the list's data. A
 * year-month-day picker moves the calendar to a chosen date and updates the title. Deleting an
 * event asks for confirmation, then removes it through CalendarUtils and EventVM. An
 * information-flow ad is loaded in initView and destroyed in onDestroy.
 */
package com.lansadex.module_home.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.CalendarUtils
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_home.Constant
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityWaitDoEventActivityBinding
import com.lansadex.module_home.databinding.DialogSelectionDeleteBinding
import com.lansadex.module_home.databinding.ItemEventBinding
import com.lansadex.module_home.model.EventVM
import com.lansadex.module_home.room.EventEntity
import com.haibin.calendarview.CalendarView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar

class WaitDoEventActivityActivity :
    BaseActivity<EventVM, ActivityWaitDoEventActivityBinding>(
        ActivityWaitDoEventActivityBinding::inflate,
        EventVM::class.java
    ) {


    /**
     * Read once when the activity is built, so the picker's range and its initial date stay fixed
     * to the year the screen was opened.
     */
    private val thisDate = Calendar.getInstance()
    /**
     * For current year Y, the picker range runs from Jan 1 of Y-10 to Dec 31 of Y+50.
     */
    private val startDate = Calendar.getInstance().apply {
        set(thisDate[Calendar.YEAR] - 10, Calendar.JANUARY, 1)
    }
    private val endDate = Calendar.getInstance().apply {
        set(thisDate[Calendar.YEAR] + 50, Calendar.DECEMBER, 31)
    }

    /**
     * Built lazily on the first tap of llYearMonth. The builder callback runs only when returnData
     * is called from the custom OK button.
     */
    private val timePicker: TimePickerView by lazy {
        TimePickerBuilder(this) { date, _ ->
            binding.tvYearMonth.text = DateTimeUtils.toDateTime(date.time, "yyyy年MM月")
            // Expects toDate to yield three dash-separated numbers in year, month, day order,
            // because they are passed positionally to scrollToCalendar.
            val list = DateTimeUtils.toDate(date.time).split("-").map { it.toInt() }
            binding.calendarView.scrollToCalendar(list[0], list[1], list[2])
        }
            .setLayoutRes(R.layout.dialog_choose_date) {
                // dismiss comes before returnData, so the picker is closed before the title and
                // calendar update. Each button also clears ivYearMonth's selected state, which
                // llYearMonth set when it opened the picker.
                it.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                    timePicker.dismiss()
                    timePicker.returnData()
                    binding.ivYearMonth.isSelected = false
                }
                it.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                    timePicker.dismiss()
                    binding.ivYearMonth.isSelected = false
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
            .setLineSpacingMultiplier(3f)
            .setGravity(Gravity.CENTER)
            .isDialog(false)
            .isCyclic(true)
            .build()
    }

    /**
     * Binds one EventEntity per row. It sets the row's image, title and reminder time, the delete
     * dialog, and the swipe gesture.
     */
    private val eventAdapter: BaseRvAdapter<EventEntity> by lazy {
        AdapterUtils.createRvAdapter<EventEntity>(
            R.layout.item_event,
        ) { rvAdapter, itemView, item, position ->
            val binding = ItemEventBinding.bind(itemView)
            // Cycles through the images by row index. With four images, for example, position 5
            // uses index 1.
            binding.ivRect.setImageResource(Constant.rectImg[position % Constant.rectImg.size])
            binding.tvTitle.text = item.title
            // A tipTime of -1 marks an event with no reminder time, so a placeholder text is
            // shown.
            if (item.tipTime == -1L) {
                binding.tvTime.text = "无"
            } else {
                // Formats the time with a slash between date and time, then keeps the part after
                // the slash. For example, a reminder at half past nine shows "09:30".
                binding.tvTime.text =
                    DateTimeUtils.toDateTime(item.tipTime, "yyyy-MM-dd/HH:mm").split("/")[1]
            }
            //删除
            binding.ivDelete.setOnClickListener {
                // Builds a non-cancelable dialog with a dark mask, so only its Cancel or OK
                // buttons close it.
                CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_selection_delete) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val binding = DialogSelectionDeleteBinding.bind(v)
                        val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                        binding.run {
                            tvCancel.setOnClickListener {
                                holder.dismiss()
                            }
                            tvOk.setOnClickListener {
                                // The deletion runs in the activity's lifecycleScope. The dialog
                                // is dismissed right after launch, without waiting for the
                                // coroutine.
                                lifecycleScope.launch {
                                    this@WaitDoEventActivityActivity.showLoading()
                                    // The event is removed from the device calendar by its eventId
                                    // first, then from the model. The loading indicator stays up
                                    // until both calls and the one-second pause are done.
                                    CalendarUtils.deleteEventFromCalendar(
                                        this@WaitDoEventActivityActivity,
                                        item.eventId
                                    )
                                    model?.deleteEvent(item)
                                    this@WaitDoEventActivityActivity.showToast("删除成功！")
                                    delay(1000)
                                    // The calendar view is redrawn only after the pause, and then
                                    // loading stops.
                                    this@WaitDoEventActivityActivity.binding.calendarView.invalidate()
                                    this@WaitDoEventActivityActivity.stopLoading()
                                }
                                holder.dismiss()
                            }
                        }
                    }
                })
                    .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
                    .setCancelable(false)
                    .setMaskColor(Color.parseColor("#77000000"))
            }

            // Each bind gets its own downX and status, so swipe state belongs to the bound row; a
            // reused row starts with its delete button hidden, as status says.
            var downX = 0f
            var status = false
            binding.ivDelete.hide()
            // Swipe detection compares each move's x with the x recorded on ACTION_DOWN.
            binding.ll1.setOnTouchListener { v, event ->

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        LogUtils.d("test==ACTION_DOWN", event.x)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (!status) {
                            LogUtils.d("test==", downX, event.x, downX - event.x)
                        }
                        // A leftward drag of more than 50 px shows the button. For example, down
                        // at 300 and move to 240 gives 60, so it shows. A rightward drag of more
                        // than 50 px hides it again. The status check stops each direction from
                        // firing twice.
                        if (downX - event.x > 50 && !status) {
                            binding.ivDelete.show()
                            status = true
                        }

                        if (event.x - downX > 50 && status) {
                            binding.ivDelete.hide()
                            status = false
                        }
                    }
                }
                // Returning true claims every touch event on ll1, so the row keeps receiving MOVE
                // events for the whole gesture.
                return@setOnTouchListener true
            }
        }
    }


    override fun initView() {
        setRootStatusBarPadding()
        // initAdapter runs before the select listener is set. It loads the calendar's current
        // selected day once on its own.
        initAdapter()
        binding.run {
            tvYearMonth.text = DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyy年MM月")
            calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {}

                override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                    // Every selection, whether clicked or not, reloads the list for that day's
                    // millis.
                    this@WaitDoEventActivityActivity.updateAdapter(calendar!!.timeInMillis)
                }
            })
            ivBack.setOnClickListener {
                finish()
            }
            ivAdd.setOnClickListener {
                goActivity(AddEventActivity::class.java)
            }
            llYearMonth.setOnClickListener {
                timePicker.show()
                binding.ivYearMonth.isSelected = true
            }
        }
        loadInformationFlowAd(this@WaitDoEventActivityActivity, binding.ad)
    }

    /**
     * The ad is destroyed after the base class's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this@WaitDoEventActivityActivity)
    }

    private fun initAdapter() {
        // The empty layout appears whenever the day's query returns no events.
        eventAdapter.setEmptyView(R.layout.empty_event)
        binding.recyclerView.adapter = eventAdapter
        updateAdapter(binding.calendarView.selectedCalendar.timeInMillis)
    }

    /**
     * Passes the day both as millis and as a date string. The query's callback replaces all of the
     * adapter's data.
     */
    private fun updateAdapter(timeMillis: Long) {
        val dateStr = DateTimeUtils.toDate(timeMillis)
        model?.queryAllEventByDay(timeMillis, dateStr) {
            eventAdapter.setNewData(it)
        }
    }
}
