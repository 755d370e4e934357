/*
 * Lets the user choose a city by tapping one of a fixed list of hot cities or by typing a name.
 * Either way, search stores the choice under TempFragment.OTHER_CITY in MMKV and closes the
 * screen. An information-flow ad is loaded in initView and destroyed in onDestroy.
 */
package com.lansadex.module_tianxing_weather.ui.activity

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_tianxing_weather.databinding.ActivityCityAddBinding
import com.lansadex.module_tianxing_weather.databinding.ItemCityAddBinding
import com.lansadex.module_tianxing_weather.ui.TempFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class CityAddActivity : BaseActivity<BaseViewModel, ActivityCityAddBinding>(ActivityCityAddBinding::inflate) {

    private val hotCityList= listOf("北京", "上海", "深圳", "广州", "武汉", "长沙", "南京", "苏州", "西安", "济南", "青岛", "沈阳", "重庆", "郑州", "成都", "杭州", "厦门")
    override fun initView() {
        // Flexbox rows let the short city labels wrap onto new lines, packed from the start edge.
        binding.rv.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection= FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        val adapter: BindingRvAdapter<String, ItemCityAddBinding> = AdapterUtils.createBindingAdapter { bindingAdapter, holder, item ->
            holder.binding.root.text=item
        }
        binding.rv.adapter= adapter
        adapter.setOnClickListener(){item ->
            search(item)
        }
        adapter.setNewData(hotCityList)
        binding.search.setOnClickListener {
            binding.searchEdit.text.toString().let {
                // Whitespace-only input counts as blank and only shows a toast. Other input is
                // passed untrimmed, so " 北京 " is saved with its spaces.
                if (it.isBlank()){
                    showToast("请输入城市名称")
                }else{
                    search(it)
                }
            }
        }
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    /**
     * Saves before finishing, so the name is stored by the time this screen closes.
     */
    private fun search(item: String) {
        MMKVUtils.save(TempFragment.OTHER_CITY,item)
        finish()
    }
}
