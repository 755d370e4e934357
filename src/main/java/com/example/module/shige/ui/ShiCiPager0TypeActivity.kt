/*
 * Shows a list of ShiCiEntity rows for one type, passed in through the companion's start and used
 * as the title. Tapping a row opens ShiCiXiangQingActivity for that item. An information-flow ad
 * is loaded on every resume and destroyed with the activity.
 */
package com.example.module.shige.ui

import android.content.Context
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.example.module.shige.data.dao.ShiCiViewModel
import com.example.module.shige.data.entity.ShiCiEntity
import com.example.module.shige.databinding.ActivityShiCiPager0TypeBinding
import com.example.module.shige.databinding.ItemShiChiPager3Binding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class ShiCiPager0TypeActivity : BaseActivity<ShiCiViewModel, ActivityShiCiPager0TypeBinding>(
    ActivityShiCiPager0TypeBinding::inflate,
    ShiCiViewModel::class.java
) {

    companion object {
        /**
         * Held in the companion, so every instance shares it and each start call overwrites it. A
         * launch that skips start reads the empty string.
         */
        private var type: String = ""
        fun start(context: Context?, type: String) {
            Companion.type = type
            context?.goActivity(ShiCiPager0TypeActivity::class.java)
        }
    }

    override fun initView() {
        setTopView(binding.titleBar)
        binding.titleBar.setTitle(type)
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the ad in adFlow is requested again each
        // time the screen returns to the foreground.
        loadInformationFlowAd(this,binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    private fun initAdapter() {
        val adapter = AdapterUtils.createBindingAdapter<ShiCiEntity, ItemShiChiPager3Binding> { holder, item ->
            holder.binding.tvBiaoTi.text = item.title
            holder.binding.tvZuoZe.text = item.author
        }
        adapter.setOnClickListener {
            ShiCiXiangQingActivity.start(this,it)
        }
        binding.rv.adapter = adapter
        // Queries with the same type shown in the title and passes the rows to the adapter through
        // setNewData.
        model.getData(type) { adapter.setNewData(it) }
    }
}
