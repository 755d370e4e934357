/*
 * Lists dynasty names, received as plain strings from getChaoDaiData, and gives each row a
 * background from KShiCiChaoDaiImages picked by its position. Tapping a row opens
 * ShiCiPager2ChaoDaiActivity with the name and the resource at the same index. The next screen
 * therefore gets the same background the tapped row showed.
 */
package com.example.module.shige.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.example.module.shige.data.dao.ShiCiViewModel
import com.example.module.shige.databinding.FragmentShiCiPager2Binding
import com.example.module.shige.databinding.ItemShiChiPager2Binding

/**
 *古诗
 */
class ShiCiPager2Fragment : BaseFragment<ShiCiViewModel, FragmentShiCiPager2Binding>(FragmentShiCiPager2Binding::inflate,ShiCiViewModel::class.java) {

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        val adapter = object :
            BindingRvAdapter<String, ItemShiChiPager2Binding>() {
            override fun onBind(holder: BaseBindingHolder, item: String) {
                // Backgrounds cycle through KShiCiChaoDaiImages by position. With 5 images, row 7
                // gets index 7 % 5 = 2.
                holder.binding.tv.setBackgroundResource(KShiCiChaoDaiImages[holder.bindingAdapterPosition % KShiCiChaoDaiImages.size])
                holder.binding.tv.text = item
            }

            // 通过反射调用 inflate 创建条目布局
            override fun getItemBinding(parent: ViewGroup): ItemShiChiPager2Binding {
                val method = ItemShiChiPager2Binding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                // attachToRoot is false because RecyclerView adds item views to itself. Passing
                // parent still lets the layout params of the item's root be read.
                return method.invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemShiChiPager2Binding
            }
        }

        //   点击
        adapter.setOnClickListener2 {item,position->
            ShiCiPager2ChaoDaiActivity.start(context,item, KShiCiChaoDaiImages[position % KShiCiChaoDaiImages.size])
        }

        // The click handler above repeats the position % size index used in onBind. With an empty
        // KShiCiChaoDaiImages, both would throw ArithmeticException.
        binding.rv.adapter = adapter

        // The names already arrive in the callback as strings, so nothing needs mapping before
        // setNewData.
        model.getChaoDaiData {adapter.setNewData(it) }
    }

}
