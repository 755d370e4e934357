/*
 * Lists entries fetched from the view model under the fixed key "21世纪" and shows the title and
 * author of each one. The adapter is attached to rv before the request is made, and the callback
 * passes the results to setNewData. Tapping a row opens ShiCiXiangQingActivity with the tapped
 * entity.
 */
package com.example.module.shige.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.example.module.shige.data.dao.ShiCiViewModel
import com.example.module.shige.data.entity.ShiCiEntity
import com.example.module.shige.databinding.FragmentShiCiPager3Binding
import com.example.module.shige.databinding.ItemShiChiPager3Binding

/**
 *名句
 */
class ShiCiPager3Fragment : BaseFragment<ShiCiViewModel, FragmentShiCiPager3Binding>(FragmentShiCiPager3Binding::inflate,ShiCiViewModel::class.java) {

    override fun initView() {
        initMingJuAdapter()
    }

    private fun initMingJuAdapter() {
        val adapter =
            object : BindingRvAdapter<ShiCiEntity, ItemShiChiPager3Binding>() {
                override fun onBind(
                    holder: BaseBindingHolder,
                    item: ShiCiEntity
                ) {
                    // Only title and author are bound, so no other entity field reaches the row.
                    holder.binding.tvBiaoTi.text = item.title
                    holder.binding.tvZuoZe.text = item.author
                }

                // 通过反射调用 inflate 创建条目布局
                override fun getItemBinding(parent: ViewGroup): ItemShiChiPager3Binding {
                    // getMethod needs the exact parameter types. Boolean::class.java resolves to
                    // primitive boolean, which matches the generated inflate signature.
                    val method = ItemShiChiPager3Binding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                    )
                    return method.invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemShiChiPager3Binding
                }

            }

        // 点击效果
        adapter.setOnClickListener {
            ShiCiXiangQingActivity.start(context,it)
        }

        binding.rv.adapter = adapter
        // Unlike the dynasty and author screen, the query key here is a literal rather than a
        // value set by a caller.
        model.getData("21世纪") { adapter.setNewData(it) }
    }

}
