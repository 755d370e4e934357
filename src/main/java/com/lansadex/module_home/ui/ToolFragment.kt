/*
 * Shows a tool grid in which three image views each open an activity through goActivity. It also
 * hosts an information-flow ad. The ad is loaded when the view is set up in initView and released
 * when the fragment is destroyed.
 */
package com.lansadex.module_home.ui

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_home.databinding.FragmentToolBinding
import com.lansadex.module_home.ui.activity.MemorandumActivity
import com.lansadex.module_home.ui.activity.WaitDoEventActivityActivity
import com.lansadex.module_tianxing_weather.ui.activity.AltitudeActivity
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class ToolFragment : BaseFragment<BaseViewModel, FragmentToolBinding>(FragmentToolBinding::inflate) {

    override fun initView() {
        binding.ivUse1.setOnClickListener { goActivity(AltitudeActivity::class.java) }
        binding.ivUse3.setOnClickListener { goActivity(MemorandumActivity::class.java) }
        binding.ivUse4.setOnClickListener { goActivity(WaitDoEventActivityActivity::class.java) }
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy and pairs with the loadInformationFlowAd call in
        // initView.
        destroyInformationFlowAd()
    }
}
