/*
 * Shows a calendar with the diary entries saved for one day. The initial load, each calendar
 * selection and scrollToByDate all format the day with the same pattern. They ask DiaryVM for
 * matching entries and swap the results into the list. Tapping an entry opens
 * ReadMemorandumActivity with the entry as JSON. The add button is forwarded to an
 * AddMemorandumListener that the host must set first. An information-flow ad is loaded in initView
 * and destroyed in onDestroy.
 */
package com.lansadex.module_home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.FragmentLsBinding
import com.lansadex.module_home.databinding.ItemMemorandumBinding
import com.lansadex.module_home.model.DiaryVM
import com.lansadex.module_home.room.DiaryEntity
import com.lansadex.module_home.ui.activity.ReadMemorandumActivity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class ReadDiaryFragment : BaseFragment<DiaryVM, FragmentLsBinding>(FragmentLsBinding::inflate, DiaryVM::class.java) {
    companion object {
        /**
         * Order matters because index plus one becomes the WEEK label. A weekday string at
         * position 2 shows WEEK3, and a string not in the list gives index -1 and shows WEEK0.
         */
        val WEEK = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }

    /**
     * This must be set through setAddMemorandumListener before the add button is tapped. Reading
     * it while unset throws UninitializedPropertyAccessException.
     */
    private lateinit var addMemorandumListener: AddMemorandumListener

    override fun initView() {
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // A null calendar throws here. The pattern leaves month and day unpadded, and
                // every lookup in this class uses the same pattern, so all queries share one key
                // format.
                getMemorandumByDate(DateTimeUtils.toDateTime(calendar!!.timeInMillis, "yyyy年M月d日"))
                binding.tvWeek.text = "WEEK${WEEK.indexOf(DateTimeUtils.toWeekDay(calendar.timeInMillis)) + 1}"
            }
        })
        binding.tvAddMemorandum.setOnClickListener { addMemorandumListener.addMemorandum() }
        val current = System.currentTimeMillis()
        // The adapter is attached before the first query, so the first results land in the list
        // that is already on screen.
        initAdapter()
        getMemorandumByDate(DateTimeUtils.toDateTime(current, "yyyy年M月d日"))
        binding.tvWeek.text = "WEEK${WEEK.indexOf(DateTimeUtils.toWeekDay(current)) + 1}"
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    private fun initAdapter() {
        memorandumAdapter.setEmptyView(R.layout.empty_memorandum)
        binding.rvMemorandum.adapter = memorandumAdapter
    }

    private val memorandumAdapter: BindingRvAdapter<DiaryEntity, ItemMemorandumBinding> by lazy {
        object : BindingRvAdapter<DiaryEntity, ItemMemorandumBinding>() {
            override fun onBind(holder: BaseBindingHolder, item: DiaryEntity) {
                // img2 is used directly as a drawable resource id.
                holder.binding.ivEmo.setImageResource(item.img2)
                holder.binding.tvContent.text = item.content
                holder.itemView.setOnClickListener {
                    this@ReadDiaryFragment.goActivity(ReadMemorandumActivity::class.java) {
                        // The entity travels as JSON under BEAN and must be parsed back as
                        // DiaryEntity.
                        putExtra(ReadMemorandumActivity.BEAN, GsonUtils.toJson(item))
                    }
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemMemorandumBinding {
                return ItemMemorandumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }

    private fun getMemorandumByDate(date: String) {
        // If model is null, no query runs and the list keeps its previous data.
        model?.queryDiaryByDate(date) {
            LogUtils.d("test==", it, R.mipmap.emo_10, R.mipmap.tool_btn_1)
            // This replaces the whole list. The calendar is then invalidated so it redraws after
            // the data changes.
            memorandumAdapter.setNewData(it)
            binding.calendarView.invalidate()
        }
    }

    //跳转到日历指定日
    fun scrollToByDate(date: Long) {
        // toDate must give year, month and day joined by '-'. A non-numeric part throws
        // NumberFormatException. Fewer than three parts throws IndexOutOfBoundsException.
        val dateArray = DateTimeUtils.toDate(date).split("-").map { it.toInt() }
        // The final false turns off smooth scrolling, so the calendar jumps straight to the day.
        binding.calendarView.scrollToCalendar(dateArray[0], dateArray[1], dateArray[2], false)
        binding.tvWeek.text = "WEEK${WEEK.indexOf(DateTimeUtils.toWeekDay(date)) + 1}"
        getMemorandumByDate(DateTimeUtils.toDateTime(date, "yyyy年M月d日"))
    }

    fun setAddMemorandumListener(addMemorandumListener: AddMemorandumListener) {
        this.addMemorandumListener = addMemorandumListener
    }

    fun interface AddMemorandumListener {
        fun addMemorandum()
    }
}
