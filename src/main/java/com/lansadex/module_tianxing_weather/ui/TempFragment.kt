/*
 * Shows the temperature for a city. On each resume it reads a saved city name from MMKV and, if
 * one is set, fetches its weather and fills the city, low, high and current temperature views. A
 * button opens city adding, and a feed ad is loaded in initView and destroyed in onDestroy.
 */
package com.lansadex.module_tianxing_weather.ui

import androidx.lifecycle.lifecycleScope

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_tianxing_weather.databinding.FragmentTempBinding
import com.lansadex.module_tianxing_weather.ui.activity.CityAddActivity
import com.lansadex.module_tianxing_weather.utils.TianXingWeatherUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class TempFragment : BaseFragment<BaseViewModel, FragmentTempBinding>(FragmentTempBinding::inflate) {

    companion object{
        /**
         * Storage key for the chosen city; an empty value means no city is chosen.
         */
        const val OTHER_CITY = "其他城市"
    }

    override fun initView() {

        // 状态栏高度填充
        setRootStatusBarPadding()

        binding.tvReplaceLocation.setOnClickListener {
            goActivity(CityAddActivity::class.java)
        }

        // 信息流广告加载
        binding.ad.apply {
            loadInformationFlowAd(this@TempFragment,this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this@TempFragment)
    }

    override fun onResume() {
        super.onResume()
        val otherCity = MMKVUtils.get(OTHER_CITY, "")
        // A blank value skips the fetch, so the views keep what they showed before.
        if(otherCity.isNotBlank()){
            initWeather(otherCity)
        }
    }

    private fun updateWeather(){
        // Uses the saved city when set; otherwise asks TianXingWeatherUtils for a location and
        // loads weather for the name it returns.
        val otherCity = MMKVUtils.get(OTHER_CITY, "")
        if (otherCity.isBlank()){
            TianXingWeatherUtils.getLocation(requireActivity(),lifecycleScope) { newLocation ->
                initWeather(newLocation)
            }
        }else{
            initWeather(otherCity)
        }
    }

    /**
     * On failure the saved city is reset to empty, so later resumes stop fetching that name.
     */
    private fun initWeather(city: String) {
        // 获取指定城市的天气
        TianXingWeatherUtils.getWeather(lifecycleScope, city,
            failure = {
                showToast("没有相关城市的天气记录")
                MMKVUtils.save(OTHER_CITY, "")
            }){ weatherData ->
            binding.tvCity.text = city
            // Swaps the ℃ sign for a bare degree sign, so 25℃ is shown as 25°.
            binding.tvWdZd.text = weatherData.lowest.replace("℃","°")
            binding.tvWdZg.text = weatherData.highest.replace("℃","°")
            binding.tvCurrentTemp.text = weatherData.real.replace("℃","°")
            binding.tvWdXz.text = weatherData.real.replace("℃","°")
        }
    }

}
