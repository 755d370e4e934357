/*
 * Shows an altitude reading and lets the user refresh it from the device's current location or
 * from a city picked in a dialog. An information-flow ad is loaded on start and destroyed on exit.
 * Both lookups go through AltitudeUtil and write into tvAltitude; the city path also sets tvLocal
 * and wraps its request in showLoading and stopLoading.
 */
package com.lansadex.module_tianxing_weather.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_tianxing_weather.R
import com.lansadex.module_tianxing_weather.databinding.ActivityAltitudeBinding
import com.lansadex.module_tianxing_weather.databinding.DialogSelectCityBinding
import com.lansadex.module_tianxing_weather.databinding.ItemCityBinding
import com.lansadex.module_tianxing_weather.entity.CityLocationEntity
import com.lansadex.module_tianxing_weather.utils.AltitudeUtil
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class AltitudeActivity : BaseActivity<BaseViewModel, ActivityAltitudeBinding>(ActivityAltitudeBinding::inflate) {

    /**
     * Built on first use and kept for the activity's life, so the list set by initAdapter is
     * reused by every city dialog.
     */
    private val cityAdapter by lazy {
        AdapterUtils.createBindingAdapter<CityLocationEntity, ItemCityBinding> { bindingAdapter, holder, item ->
            holder.binding.tvCity.text = item.city
        }
    }

    override fun initView() {
        setRootStatusBarPadding()
        initAdapter()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvDw.setOnClickListener {
            // toInt truncates rather than rounds, so 123.9 shows as "123m".
            AltitudeUtil.getLocalLocationAltitude(this, lifecycleScope) {
                showToast("海拔高度已更新")
                binding.tvAltitude.text = "${it.toInt()}m"
            }
        }
        // The view starts hidden, though its click listener is still set below.
        binding.tvReplaceLocation.visibility=View.GONE
        binding.tvReplaceLocation.setOnClickListener {
            // bottom sheet listing the cities; picking one looks up its altitude
            DialogUtils.createCustomDialog<DialogSelectCityBinding>(R.layout.dialog_select_city) { dialogBinding, dialog ->
                dialogBinding.rvCity.adapter = cityAdapter
                // Replaces the adapter's listener each time a dialog is built, so taps reach the
                // latest dialog's handler.
                cityAdapter.setOnClickListener(object : OnItemClickListener<CityLocationEntity> {
                    override fun onClick(location: CityLocationEntity) {
                        showLoading()
                        // Coordinates go as one "latitude,longitude" string, e.g. "39.9,116.4".
                        // The first lambda handles failure and the trailing one success, and both
                        // end the loading shown above.
                        AltitudeUtil.getAltitudeByLocation(
                            lifecycleScope, "${location.latitude},${location.longitude}",
                            {
                                showToast("请求错误，请稍后再试！")
                                stopLoading()
                            }
                        ) {
                            binding.tvAltitude.text = "${it}m"
                            binding.tvLocal.text = location.city
                            stopLoading()
                        }
                        // Runs as soon as the request starts, so the dialog closes without waiting
                        // for the result.
                        dialog.dismiss()
                    }
                })
            }
        }
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    private fun initAdapter() {
        AltitudeUtil.getCityLocationData {
            LogUtils.d("test==",it.size,it)
            cityAdapter.setNewData(it) }
    }
}
