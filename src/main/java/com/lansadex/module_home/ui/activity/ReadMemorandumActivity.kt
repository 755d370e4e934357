/*
 * Edits or deletes one stored diary entry that arrives as JSON under the BEAN extra. initView
 * fills the text field, date label and image grid from that entry and keeps it in diaryEntity. It
 * then wires three actions: tapping the date opens a lazily built year-month-day picker whose
 * confirm button writes the formatted date into the label; commit validates the input, builds a
 * new DiaryEntity with the same id and hands it to the view model; delete opens a confirmation
 * dialog that removes diaryEntity. Grid clicks update emoImgSelectedPosition, which decides the
 * image that is saved.
 */
package com.lansadex.module_home.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.GsonUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_home.Constant
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityReadMemorandumBinding
import com.lansadex.module_home.databinding.DialogSelectionDeleteBinding
import com.lansadex.module_home.databinding.ItemEmoSelectionBinding
import com.lansadex.module_home.model.DiaryVM
import com.lansadex.module_home.room.DiaryEntity
import com.lansadex.module_home.widget.GridSpacingItemDecoration
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.Calendar

class ReadMemorandumActivity :
    BaseActivity<DiaryVM, ActivityReadMemorandumBinding>(ActivityReadMemorandumBinding::inflate,
        DiaryVM::class.java){

    companion object{
        /**
         * Intent extra key whose value is a DiaryEntity serialized with GsonUtils; initView reads
         * it back with the same class.
         */
        const val BEAN:String = "bean"
    }

    /**
     * Epoch milliseconds of the last date confirmed in the picker; the saved entry takes its date
     * from the label text instead.
     */
    private var dateLong:Long = 0
    /**
     * Index into both Constant.emoSelectImg, which the grid shows, and Constant.emoImg, which is
     * stored on commit, so the two lists must line up.
     */
    private var emoImgSelectedPosition = 0
    private val emoImgAdapter: BindingRvSelectAdapter<Int, ItemEmoSelectionBinding> by lazy {
        object : BindingRvSelectAdapter<Int, ItemEmoSelectionBinding>() {
            override fun onBind(holder: BaseBindingHolder, item: Int) {
                // The stroke frame is shown or hidden on every bind, because recycled holders
                // would otherwise keep the previous item's highlight.
                val selected = this.isSelected(holder.bindingAdapterPosition)
                holder.binding.ivEmo.setImageResource(item)
                if (selected) {
                    holder.binding.llStroke.show()
                } else {
                    holder.binding.llStroke.hide()
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemEmoSelectionBinding {
                return ItemEmoSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }

    /**
     * The picker range runs from 1 January fifty years before this year to 31 December fifty years
     * after.
     */
    private val thisDate = Calendar.getInstance()

    //终止日期
    private val endDate = Calendar.getInstance().apply {
        set(thisDate.get(Calendar.YEAR) + 50, Calendar.DECEMBER, 31)
    }

    //起始日期
    private val startDate: Calendar = Calendar.getInstance().apply {
        set(thisDate.get(Calendar.YEAR) - 50, Calendar.JANUARY, 1)
    }


    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        setRootStatusBarPadding()
        initEmoImgAdapter()
        // When the extra is missing, nothing is filled in and diaryEntity stays uninitialized,
        // although commit and delete both read it.
        val entityJson = intent.getStringExtra(BEAN)
        entityJson?.let {
            val entity = GsonUtils.fromJson(it, DiaryEntity::class.java)
            binding.etContent.setText(entity.content)
            binding.tvDate.text = entity.date
            // The adapter highlight and the field are set together, so saving without touching the
            // grid keeps the entry's original image.
            emoImgAdapter.setSelectItem(entity.imgSelectPosition)
            emoImgSelectedPosition = entity.imgSelectPosition
            diaryEntity = entity
        }


        binding.tvDate.setOnClickListener {
            timePicker.show()
        }
        binding.tvCommit.setOnClickListener {
            // The date is checked before the content, so only one message is shown. A
            // whitespace-only body counts as blank, and the saved body is trimmed.
            if (binding.tvDate.text.isBlank()) {
                showToast("请选择日期")
                return@setOnClickListener
            } else if (binding.etContent.text.isBlank()) {
                showToast("请输入不能忘记的内容")
                return@setOnClickListener
            }
            // Reusing diaryEntity.id ties the new values to the entry that was loaded; the date is
            // kept as the label's text, not as dateLong.
            val entity = DiaryEntity(
                diaryEntity.id,
                emoImgSelectedPosition,
                Constant.emoImg[emoImgSelectedPosition],
                binding.etContent.text.trim().toString(),
                binding.tvDate.text.toString()
            )
            model?.insertDiary(entity)
            Toast.makeText(this@ReadMemorandumActivity, "保存成功！", Toast.LENGTH_SHORT).show()
            finish()
        }
        binding.tvDelete.setOnClickListener {
            // setCancelable(false) on the chain below means only the two buttons close this
            // dialog; the mask is black with alpha 0x77.
            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_selection_delete) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val deleteBinding = DialogSelectionDeleteBinding.bind(v)
                    val holder = DialogUtils.DialogHolder {
                        dialog.dismiss()
                    }
                    deleteBinding.tvCancel.setOnClickListener {
                        holder.dismiss()
                    }
                    deleteBinding.tvOk.setOnClickListener {
                        // Deletes the entity as it was loaded, not the edits currently on screen,
                        // then closes the dialog and the activity.
                        model?.deleteDiary(diaryEntity)
                        Toast.makeText(this@ReadMemorandumActivity, "删除成功！", Toast.LENGTH_SHORT)
                            .show()
                        holder.dismiss()
                        this@ReadMemorandumActivity.finish()
                    }
                }
            }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog) {
                    super.onDismiss(dialog)
                }

                override fun onShow(dialog: CustomDialog) {
                    super.onShow(dialog)
                }
            }).setCancelable(false)
                .setMaskColor(Color.parseColor("#77000000"))
        }
    }

    private fun initEmoImgAdapter() {
        binding.rvEmoImg.adapter = emoImgAdapter
        emoImgAdapter.setNewData(Constant.emoSelectImg)
        binding.rvEmoImg.addItemDecoration(
            GridSpacingItemDecoration(
                5, 40, false
            )
        )
        // Only the index is recorded here; saving reads it later to pick the image.
        emoImgAdapter.setOnClickListener2 { _, position ->
            emoImgSelectedPosition = position
        }
    }

    lateinit var diaryEntity: DiaryEntity
    /**
     * Built on the first date tap, after thisDate, startDate and endDate were set when the
     * activity was constructed.
     */
    private val timePicker: TimePickerView by lazy{
        TimePickerBuilder(this@ReadMemorandumActivity) { date, _ ->
            dateLong = date.time
            // The pattern does not pad, so a month or day below ten shows a single digit.
            binding.tvDate.text = DateTimeUtils.toDateTime(date.time, "yyyy年M月d日")
        }.setLayoutRes(R.layout.dialog_choose_date) {
            it.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                timePicker.dismiss()
                // returnData hands the wheels' current date to the listener above, which updates
                // dateLong and the label; cancel skips this, so the label keeps its old text.
                timePicker.returnData()
            }
            it.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                timePicker.dismiss()
            }
        }.setType(booleanArrayOf(true, true, true, false, false, false)).setRangDate(
            startDate, endDate
        ).setDate(thisDate).setOutSideCancelable(false).setContentTextSize(16).isCenterLabel(false)
            .setTextColorCenter(Color.BLACK)
            .setBgColor(Color.TRANSPARENT).setLineSpacingMultiplier(3f)
            .setGravity(Gravity.CENTER).isDialog(false).isCyclic(true).build()
    }




}
