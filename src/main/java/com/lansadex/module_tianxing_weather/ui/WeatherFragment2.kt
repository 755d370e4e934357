/*
 * Shows the weather for a saved or located city, and offers a city chooser overlay when no city is
 * stored. The chosen city lives in MMKV under KEY_LOCATION_CITY; onResume reads it and either
 * opens the chooser or calls initWeather. initWeather fetches current conditions, then decides for
 * hourly and daily data whether to request them or to rebuild them from Gson JSON cached in MMKV,
 * based on a stored refresh time and city. Hourly data feeds a banner, and daily data feeds the
 * rvFuture list through dayAdapter, which initView must create before any day data arrives.
 */
package com.lansadex.module_tianxing_weather.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_tianxing_weather.adapter.WeatherHourBannerAdapter
import com.lansadex.module_tianxing_weather.databinding.FragmentWeather2Binding
import com.lansadex.module_tianxing_weather.databinding.ItemCityAddBinding
import com.lansadex.module_tianxing_weather.databinding.ItemFutureBinding
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherDayData
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherHourInfoData
import com.lansadex.module_tianxing_weather.utils.TianXingWeatherUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.loadInformationFlowAd

class WeatherFragment2 :
    BaseFragment<BaseViewModel, FragmentWeather2Binding>(FragmentWeather2Binding::inflate) {

    /**
     * Assigned in initDayAdapter; requestWeatherDay and loadWeatherDay both call setNewData on it,
     * so reaching them before initView throws an uninitialized-property error.
     */
    private lateinit var dayAdapter: BindingRvAdapter<TianXingWeatherDayData, ItemFutureBinding>
    private lateinit var weatherHourBannerAdapter: WeatherHourBannerAdapter
    /**
     * Fixed names shown as tappable items in the chooser grid; tapping one goes through search,
     * like a typed name.
     */
    private val hotCityList = listOf(
        "北京", "上海", "深圳", "广州", "武汉", "长沙",
        "南京", "苏州", "西安", "济南", "青岛", "沈阳",
        "重庆", "郑州", "成都", "杭州", "厦门"
    )

    companion object {
        // 城市缓存
        private const val KEY_LOCATION_CITY = "location"

        // 小时缓存
        private const val KEY_WEATHER_HOUR = "weather_hour"

        // 天数缓存
        private const val KEY_WEATHER_DAY = "weather_day"

        // 刷新时间缓存
        private const val KEY_REFRESH_TIME = "refresh_time"

        // 刷新城市缓存
        private const val KEY_REFRESH_CITY = "refresh_city"

        // 一小时
        private const val HOUR = 1000 * 60 * 60L

        // 一天
        private const val DAY = 1000 * 60 * 60 * 24L

        // 显示用星期
        val WEEK = listOf(
            // 星期一
            "Mon",
            // 星期二
            "Tue",
            // 星期三
            "Wed",
            // 星期四
            "Thu",
            // 星期五
            "Fri",
            // 星期六
            "Sat",
            // 星期日
            "Sun"
        )

        // 接口返回星期
        val API_WEEK = listOf(
            // 星期一
            "星期一",
            // 星期二
            "星期二",
            // 星期三
            "星期三",
            // 星期四
            "星期四",
            // 星期五
            "星期五",
            // 星期六
            "星期六",
            // 星期日
            "星期日"
        )

        // 本地日期星期
        val LOCAL_WEEK = listOf(
            // 星期一
            "周一",
            // 星期二
            "周二",
            // 星期三
            "周三",
            // 星期四
            "周四",
            // 星期五
            "周五",
            // 星期六
            "周六",
            // 星期日
            "周日"
        )
    }

    override fun initView() {
        initCityAdapter()
        initDayAdapter()
        // Locating replaces the city, stores it so later onResume calls reuse it, and closes the
        // chooser.
        binding.tvLocation.setOnClickListener {
            TianXingWeatherUtils.getLocation(
                requireActivity(),
                lifecycleScope
            ) { newLocation ->
                initWeather(newLocation)
                MMKVUtils.save(KEY_LOCATION_CITY, newLocation)
                binding.flCity.hide()
            }
        }
        binding.tvReplaceLocation.setOnClickListener {
            binding.flCity.show()
        }
        // One ad is loaded into the chooser overlay and one into the main page.
        loadInformationFlowAd(this, binding.included.ad)
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onResume() {
        super.onResume()
        // 获取本地城市
        val city = MMKVUtils.get(KEY_LOCATION_CITY, "")
        // A blank city is the state that initWeather's failure callback leaves behind, so a failed
        // lookup reopens the chooser on the next resume.
        if (city.isBlank()) {
            // 显示城市选择界面
            binding.flCity.show()
        } else {
            initWeather(city)
        }
    }

    private fun initCityAdapter() {
        binding.included.titleBar.setLeftIconClick { binding.flCity.hide() }
        // Row direction with FLEX_START lets the city chips wrap onto new lines, aligned to the
        // start.
        binding.included.rv.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        val adapter = object : BindingRvAdapter<String, ItemCityAddBinding>() {
            override fun onBind(holder: BaseBindingHolder, item: String) {
                holder.binding.apply {
                    root.text = item
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemCityAddBinding =
                ItemCityAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        }
        binding.included.rv.adapter = adapter
        adapter.setOnClickListener { search(it) }
        adapter.setNewData(hotCityList)
        // The typed name is used only when it is not blank; nothing checks that the city exists
        // until getWeather's failure callback runs.
        binding.included.search.setOnClickListener {
            binding.included.searchEdit.text.toString().also {
                if (it.isBlank()) {
                    showToast("请输入城市名称")
                } else {
                    search(it)
                }
            }
        }
    }

    /**
     * The city is saved before updateWeather reads it back, so with a non-blank item the location
     * branch there is not taken.
     */
    private fun search(item: String) {
        MMKVUtils.save(KEY_LOCATION_CITY, item)
        binding.flCity.hide()
        updateWeather()
    }

    /**
     * Location is requested only when no city is stored; unlike the tvLocation click, this path
     * does not save the located city.
     */
    private fun updateWeather() {
        MMKVUtils.get(KEY_LOCATION_CITY, "").also {
            if (it.isBlank()) {
                TianXingWeatherUtils.getLocation(
                    requireActivity(),
                    lifecycleScope
                ) { newLocation ->
                    initWeather(newLocation)
                }
            } else {
                initWeather(it)
            }
        }
    }

    private fun initWeather(city: String) {
        binding.tvLocation.text = city
        TianXingWeatherUtils.getWeather(lifecycleScope, city, failure = {
            showToast("加载失败，请在温度界面选择城市")
            MMKVUtils.save(KEY_LOCATION_CITY, "")
        }, success = {
            binding.tvSd.text = "${it.humidity}%"
            binding.tvFd.text = "${it.windspeed}km/h"
            binding.tvFl.text = it.windsc
            binding.tvNjd.text = "${it.vis}km"
        })
        // 加载这个城市的小时
        val lastRefreshTime = if (MMKVUtils.get(KEY_REFRESH_CITY, "") == city) MMKVUtils.get(KEY_REFRESH_TIME, 0L) else 0L
        // The hourly data is refetched only when more than HOUR (3,600,000 ms) has passed since
        // the stored refresh time, otherwise the cache is used. With the default of 0 (no rows or
        // another city's rows cached), the gap passes both thresholds.
        if (System.currentTimeMillis() - lastRefreshTime > HOUR) {
            requestWeatherHour(city)
        } else {
            loadWeatherHour(city)
        }
        // 加载这个城市的天数
        if (System.currentTimeMillis() - lastRefreshTime > DAY) {
            requestWeatherDay(city)
        } else {
            loadWeatherDay(city)
        }

    }

    /**
     * The response is cached as JSON but does not update KEY_REFRESH_TIME; only requestWeatherDay
     * writes that time and city.
     */
    private fun requestWeatherHour(city: String) {
        TianXingWeatherUtils.getWeatherHour(
            lifecycleScope, city
        ) {
            MMKVUtils.save(KEY_WEATHER_HOUR, Gson().toJson(it))
            initBanner(it)
        }
    }


    /**
     * Each call builds a new adapter and registers the banner's lifecycle observer again.
     * Auto-loop is off and the banner opens at position 12, not at the first item.
     */
    private fun initBanner(tianXingWeatherHourInfoData: MutableList<TianXingWeatherHourInfoData>) {
        binding.banner.addBannerLifecycleObserver(this)
        weatherHourBannerAdapter = WeatherHourBannerAdapter(tianXingWeatherHourInfoData)
        binding.banner.setAdapter(weatherHourBannerAdapter)
        binding.banner.setBannerGalleryEffect(50, 20, 1f)
        binding.banner.isAutoLoop(false)
        binding.banner.setCurrentItem(12)
    }

    private fun initDayAdapter() {
        dayAdapter =
            object : BindingRvAdapter<TianXingWeatherDayData, ItemFutureBinding>() {
                override fun onBind(holder: BaseBindingHolder, item: TianXingWeatherDayData) {
                    item.apply {
                        // The API weekday (API_WEEK) and today's local weekday (LOCAL_WEEK) are
                        // compared by index, which works only because both lists run Monday to
                        // Sunday in the same order.
                        if (API_WEEK.indexOf(week) == LOCAL_WEEK.indexOf(with(DateTimeUtils) { System.currentTimeMillis().toWeekDay() })) {
                            holder.binding.tvWd.isSelected = true
                            holder.binding.tvWeek.isSelected = true
                            holder.binding.llBg.isSelected = true
                        } else {
                            holder.binding.tvWd.isSelected = false
                            holder.binding.tvWeek.isSelected = false
                            holder.binding.llBg.isSelected = false
                        }
                        // Requires week to be one of the API_WEEK strings; indexOf returns -1 for
                        // anything else, and WEEK has no index -1.
                        holder.binding.tvWeek.text =
                            WEEK[API_WEEK.indexOf(week)]
                        // "℃" is swapped for "°"; for example "18℃" and "26℃" give "18°~26°".
                        holder.binding.tvWd.text =
                            lowest.replace("℃","°") + "~" + highest.replace("℃","°")
                        holder.binding.ivWeather.setImageResource(
                            TianXingWeatherUtils.getWeatherImage(weathercode)
                        )
                    }
                }

                override fun getItemBinding(parent: ViewGroup): ItemFutureBinding {
                    return ItemFutureBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                }
            }
        binding.rvFuture.adapter = dayAdapter
    }

    private fun requestWeatherDay(city: String) {
        TianXingWeatherUtils.getWeatherDay(
            lifecycleScope, city
        ) {
            // Saving the time and city here is what lets initWeather use the caches on later calls
            // for the same city.
            MMKVUtils.save(KEY_WEATHER_DAY, Gson().toJson(it))
            MMKVUtils.save(KEY_REFRESH_TIME, System.currentTimeMillis())
            MMKVUtils.save(KEY_REFRESH_CITY, city)
            dayAdapter.setNewData(it)
        }
    }

    /**
     * The hourly cache has one slot shared by all cities. initWeather only reaches this when the
     * refresh city matches, and a blank cache falls back to a network request.
     */
    private fun loadWeatherHour(city: String) {
        val hourData = MMKVUtils.get(KEY_WEATHER_HOUR, "")
        if (hourData.isBlank()) {
            requestWeatherHour(city)
        } else {
            initBanner(
                Gson().fromJson(hourData,
                    object :
                        TypeToken<MutableList<TianXingWeatherHourInfoData>>() {}.type)
            )
        }

    }

    /**
     * Same rule as the hourly loader: a blank cache is requested again, and a non-blank one is
     * parsed into a typed list for dayAdapter.
     */
    private fun loadWeatherDay(city: String) {
        val dayData = MMKVUtils.get(KEY_WEATHER_DAY, "")
        if (dayData.isBlank()) {
            requestWeatherDay(city)
        } else {
            val data = Gson().fromJson<MutableList<TianXingWeatherDayData>>(
                dayData,
                object : TypeToken<MutableList<TianXingWeatherDayData>>() {}.type
            )
            dayAdapter.setNewData(data)
        }
    }

}
