/*
 * Fragment that lists 文言文 entries from the view model, showing each one's title, author and the
 * first sentence of its content. Tapping an entry opens ShiCiXiangQingActivity.
 */
package com.example.module.shige.ui

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseFragment
import com.example.module.shige.data.dao.ShiCiViewModel
import com.example.module.shige.data.entity.ShiCiEntity
import com.example.module.shige.databinding.FragmentShiCiPager1Binding
import com.example.module.shige.databinding.ItemShiChiPager1Binding

class ShiCiPager1Fragment : BaseFragment<ShiCiViewModel, FragmentShiCiPager1Binding>(
    FragmentShiCiPager1Binding::inflate, ShiCiViewModel::class.java
) {

    /**
     * 文言文列表
     */
    override fun initView() {
        initWenYanWenAdapter()
    }
    private fun initWenYanWenAdapter() {
        val adapter = AdapterUtils.createBindingAdapter<ShiCiEntity, ItemShiChiPager1Binding> { holder, item ->
            holder.binding.apply {
                tvBiaoTi.text = item.title
                tvZuoZe.text = item.author
                // Limit 2 stops at the first 。, ； or ”, so only the opening sentence is kept. For
                // example, "学而时习之，不亦说乎。有朋自远方来" yields "学而时习之，不亦说乎". Content with none of these
                // marks is kept whole.
                val result = item.content.split(Regex("[。；”]"), 2)
                tvDesc.text = result.firstOrNull()?.run {
                    // Strips line breaks and full-width spaces so the preview reads as one
                    // unbroken line.
                    replace("\n", "")
                        .replace("　","")
                } ?: ""
            }
        }
        adapter.setOnClickListener {
            ShiCiXiangQingActivity.start(context,it)
        }
        binding.rv.adapter = adapter
        model.getData("文言文", adapter::setNewData)
    }

}
