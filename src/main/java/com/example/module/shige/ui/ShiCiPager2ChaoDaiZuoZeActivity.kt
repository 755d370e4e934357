/*
 * Shows the entries for one dynasty and author beneath an information-flow ad. start stores both
 * values in companion fields and then calls goActivity. initView later reads those fields to set
 * the title and to query the view model, and the view model's callback passes the results to the
 * adapter. Tapping an entry opens ShiCiXiangQingActivity with that entry. The ad is requested on
 * each resume and destroyed in onDestroy.
 */
package com.example.module.shige.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.example.module.shige.data.dao.ShiCiViewModel
import com.example.module.shige.data.entity.ShiCiEntity
import com.example.module.shige.databinding.ActivityShiCiPager2ChaoDaiZuoZeBinding
import com.example.module.shige.databinding.ItemShiCiPager2ChaoDaiBinding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

/**
 *三级页 朝代作者
 */
class ShiCiPager2ChaoDaiZuoZeActivity : BaseActivity<ShiCiViewModel, ActivityShiCiPager2ChaoDaiZuoZeBinding>(ActivityShiCiPager2ChaoDaiZuoZeBinding::inflate,ShiCiViewModel::class.java) {

    companion object {
        private var chaoDai = ""
        private var zuoZe = ""
        /**
         * The values are kept in the companion rather than passed with the launch, so they must be
         * set before goActivity runs. With a null context they are still overwritten, but nothing
         * opens.
         */
        fun start(context: Context?, chaoDai: String, zuoZe: String) {
            this.chaoDai = chaoDai
            this.zuoZe = zuoZe
            context?.goActivity(ShiCiPager2ChaoDaiZuoZeActivity::class.java)
        }
    }

    override fun initView() {
        setTopView(binding.titleBar)
        binding.titleBar.setTitle(zuoZe)
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }


    private fun initAdapter() {
        val adapter = object : BindingRvAdapter<ShiCiEntity, ItemShiCiPager2ChaoDaiBinding>() {
            override fun onBind(holder: BaseBindingHolder, item: ShiCiEntity) {
                holder.binding.tv.text = item.title
            }

            // 通过反射调用 inflate 创建条目布局
            override fun getItemBinding(parent: ViewGroup): ItemShiCiPager2ChaoDaiBinding {
                // Boolean::class.java is the primitive boolean in Kotlin, which matches the
                // generated inflate(LayoutInflater, ViewGroup, boolean) signature.
                val method = ItemShiCiPager2ChaoDaiBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                return method.invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemShiCiPager2ChaoDaiBinding
            }
        }

        // 点击效果
        adapter.setOnClickListener {
            ShiCiXiangQingActivity.start(this,it)
        }

        binding.rv.adapter = adapter

        // The adapter is attached to rv before the query is made, so the results have a list to
        // appear in.
        model.getChaoDaiZuoZheData(chaoDai, zuoZe) { adapter.setNewData(it) }
    }
}
