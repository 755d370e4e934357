/*
 * Renders a list of hourly weather records as pages of a banner from the youth banner library.
 * onCreateHolder inflates one ItemBannerBinding per page. onBindView then fills the page's icon,
 * hour, temperature and condition text from the record at that position, converting the weather
 * code and time through TianXingWeatherUtils.
 */
package com.lansadex.module_tianxing_weather.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.module_tianxing_weather.databinding.ItemBannerBinding
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherHourInfoData
import com.lansadex.module_tianxing_weather.utils.TianXingWeatherUtils
import com.youth.banner.adapter.BannerAdapter

class WeatherHourBannerAdapter(mData: MutableList<TianXingWeatherHourInfoData>) :
    BannerAdapter<TianXingWeatherHourInfoData, WeatherHourBannerAdapter.BannerViewHolder>(mData) {

    private  var onClickListener: OnClickListener ?= null
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }




    class BannerViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflating with attachToRoot set to false leaves the RecyclerView to attach the page view
     * itself.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val binding =
            ItemBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return BannerViewHolder(binding)
    }


    private var imgCount = 0
    override fun onBindView(
        holder: BannerViewHolder?,
        data: TianXingWeatherHourInfoData,
        position: Int,
        size: Int
    ) {
        // A null holder skips binding entirely, leaving the page unchanged.
        holder?.binding?.apply {
            ivImg.setImageResource(TianXingWeatherUtils.getWeatherImage(data.weathercode))
            tvHour.text = TianXingWeatherUtils.getTime(data.time)
            // Drops the degree sign, so a temperature of 25℃ is shown as 25.
            tvTemperature.text = data.temp.replace("℃","")
            tvWeather.text = data.weather
        }
    }



    /**
     * Callback that receives the position of a clicked page.
     */
    interface OnClickListener {
        fun onClick(position: Int)
    }
}
