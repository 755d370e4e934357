/*
 * The fragment collects a diary entry from an emoji grid, a date picked in a wheel dialog and
 * typed text. On commit, blank date or text stops the save with a toast. Otherwise it builds a
 * DiaryEntity with a null id and passes it to the view model for insertion. It then notifies the
 * CommitListener with the picked timestamp and resets the form. setCommitListener must run before
 * the first successful commit, and an information-flow ad lives from initView until onDestroy.
 */
package com.lansadex.module_home.ui

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home.Constant
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.FragmentXjBinding
import com.lansadex.module_home.databinding.ItemEmoSelectionBinding
import com.lansadex.module_home.model.DiaryVM
import com.lansadex.module_home.room.DiaryEntity
import com.lansadex.module_home.widget.GridSpacingItemDecoration
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.util.Calendar

class WriteDiaryFragment : BaseFragment<DiaryVM, FragmentXjBinding>(
    FragmentXjBinding::inflate, DiaryVM::class.java
) {

    /**
     * Index used both into Constant.emoImg when saving and as the adapter's highlighted cell. Only
     * item clicks change it, and clearInfo sets it back to 0.
     */
    private var emoImgSelectedPosition = 0
    private val emoImgAdapter by lazy {
        object : BindingRvSelectAdapter<Int, ItemEmoSelectionBinding>() {
            override fun getItemBinding(parent: ViewGroup): ItemEmoSelectionBinding =
                ItemEmoSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            override fun onBind(holder: BaseBindingHolder, item: Int) {
                // The stroke layout is shown only on the cell whose adapter position is the
                // selected one, hidden on every other.
                val select = isSelected(holder.bindingAdapterPosition)
                holder.binding.ivEmo.setImageResource(item)
                if (select) holder.binding.llStroke.show() else holder.binding.llStroke.hide()
            }
        }
    }
    private lateinit var commitListener: CommitListener
    /**
     * Epoch milliseconds of the last picked date, 0 until the picker callback runs. The blank-date
     * check means a date must be picked before any commit reaches the listener.
     */
    private var dateLong = 0L

    /**
     * Serves as the picker's initial selection and as the base year for the range below.
     */
    private val thisDate: Calendar = Calendar.getInstance()

    // Selectable range: 50 years before and after the current year
    private val endDate: Calendar = Calendar.getInstance().apply {
        set(thisDate[Calendar.YEAR] + 50, Calendar.DECEMBER, 31)
    }

    /**
     * For a current year Y the range runs from Y-50-01-01 to Y+50-12-31.
     */
    private val startDate: Calendar = Calendar.getInstance().apply {
        set(thisDate[Calendar.YEAR] - 50, Calendar.JANUARY, 1)
    }

    //时间选择器
    private val timePicker: TimePickerView by lazy {
        // This callback fires only when returnData is called, which here happens from the custom
        // OK button.
        TimePickerBuilder(requireContext()) { date, _ ->
            dateLong = date.time
            // This formatted text, not dateLong, is what gets saved as the entity's date.
            binding.tvDate.text = DateTimeUtils.toDateTime(date.time, "yyyy年M月d日")
        }.setLayoutRes(R.layout.dialog_choose_date) { v ->
            val tvSubmit = v.findViewById<TextView>(R.id.tv_ok)
            tvSubmit.setOnClickListener {
                // The dialog is dismissed first, then returnData delivers the wheel's current date
                // to the callback above.
                timePicker.dismiss()
                timePicker.returnData()
            }
            val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
            // Cancel dismisses without returnData, so dateLong and tvDate keep their earlier
            // values.
            tvCancel.setOnClickListener { timePicker.dismiss() }
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startDate, endDate).setDate(thisDate)
            .setOutSideCancelable(false).setContentTextSize(16).isCenterLabel(false)
            .setTextColorCenter(Color.BLACK)
            .setBgColor(Color.TRANSPARENT).setLineSpacingMultiplier(3f)
            .setGravity(Gravity.CENTER).isDialog(false).isCyclic(true).build()
    }

    override fun initView() {
        initEmoImgAdapter()
        binding.tvDate.setOnClickListener {
            timePicker.show()
        }
        binding.tvCommit.setOnClickListener {
            when {
                // The date is checked before the content, so with both empty only the date toast
                // appears.
                binding.tvDate.text.isBlank() -> showToast("请选择日期")
                binding.etContent.text.isBlank() -> showToast("请输入不能忘记的内容")
                else -> {
                    val entity = DiaryEntity(
                        id = null,
                        imgSelectPosition = emoImgSelectedPosition,
                        img2 = Constant.emoImg[emoImgSelectedPosition],
                        content = binding.etContent.text.trim().toString(),
                        date = binding.tvDate.text.toString()
                    )
                    // If model is null the insert is skipped, yet the toast, listener call and
                    // reset below still run.
                    model?.insertDiary(entity)
                    showToast("提交成功！")
                    // commitListener is lateinit, so committing before setCommitListener throws
                    // UninitializedPropertyAccessException.
                    commitListener.commit(dateLong)
                    // Clearing tvDate makes the next commit require a fresh date pick.
                    clearInfo()
                }
            }
        }
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    fun setCommitListener(commitListener: CommitListener) {
        this@WriteDiaryFragment.commitListener = commitListener
    }

    private fun initEmoImgAdapter() {
        binding.rvEmoImg.adapter = emoImgAdapter
        emoImgAdapter.setNewData(Constant.emoSelectImg)
        binding.rvEmoImg.addItemDecoration(GridSpacingItemDecoration(5, 40, false))
        // The tapped position is stored so the next commit saves the matching image.
        emoImgAdapter.setOnClickListener2 { _, position ->
            emoImgSelectedPosition = position
        }
        // Highlights the first cell to match the default emoImgSelectedPosition of 0.
        emoImgAdapter.setSelectItem(0)
    }

    private fun clearInfo() {
        emoImgAdapter.setSelectItem(0)
        emoImgSelectedPosition = 0
        binding.tvDate.text = ""
        binding.etContent.setText("")
    }

    /**
     * A fun interface, so callers can pass a lambda taking the picked date in milliseconds.
     */
    fun interface CommitListener {

        fun commit(date: Long)

    }

}
