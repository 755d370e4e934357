/*
 * Shows one dynasty, passed in through the companion's start together with a background image id.
 * The dynasty appears as a vertical label over that image, above a list of author-name strings
 * from the view model. Tapping a name opens ShiCiPager2ChaoDaiZuoZeActivity with both the dynasty
 * and the name. Ads load on each resume and are destroyed with the activity.
 */
package com.example.module.shige.ui

import android.content.Context
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.example.module.shige.data.dao.ShiCiViewModel
import com.example.module.shige.databinding.ActivityShiCiPager2ChaoDaiBinding
import com.example.module.shige.databinding.ItemShiCiPager2ChaoDaiBinding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class ShiCiPager2ChaoDaiActivity : BaseActivity<ShiCiViewModel, ActivityShiCiPager2ChaoDaiBinding>(
    ActivityShiCiPager2ChaoDaiBinding::inflate, ShiCiViewModel::class.java
) {

    companion object {
        /**
         * Companion fields are shared by all instances and set together by start before the
         * launch. Without start they stay the empty string and 0.
         */
        private var chaoDai: String = ""
        private var image: Int = 0
        fun start(context: Context?, chaoDai: String, image: Int) {
            Companion.chaoDai = chaoDai
            Companion.image = image
            context?.goActivity(ShiCiPager2ChaoDaiActivity::class.java)
        }
    }

    override fun initView() {
        setTopView(binding.titleBar)
        binding.titleBar.setTitle(chaoDai)
        // image is used as a drawable resource id. With the default 0, the view gets no
        // background.
        binding.lChaoDai.setBackgroundResource(image)
        // Puts one character per line so the name reads vertically. For example, "唐朝" becomes 唐,
        // then a line break, then 朝.
        binding.tvChaoDai.text = chaoDai.toList().joinToString("\n")
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    private fun initAdapter() {
        val adapter = AdapterUtils.createBindingAdapter<String, ItemShiCiPager2ChaoDaiBinding> { holder, item ->
            holder.binding.tv.text = item
        }
        adapter.setOnClickListener {
            ShiCiPager2ChaoDaiZuoZeActivity.start(this, chaoDai,it)
        }
        binding.rv.adapter = adapter
        // Fills the list with the author names for this dynasty. The tapped string is the name
        // passed on to the author screen.
        model.getZuoZheListData(chaoDai, adapter::setNewData)
    }
}
