/*
 * Sets up the app's main screen. A fragment pager adapter gets six screens, the tab row is linked
 * to the pager, and the tab titles come from a string array resource.
 */
package com.lansadex.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.module.shige.ui.HomeShiCiFragment
import com.galvivex.module_draw_video.fragment.DrawVideoFragment
import com.google.android.material.tabs.TabLayout
import com.lansadex.lib_base.adapter.DefaultViewPagerAdapter
import com.lansadex.module_home.ui.MineFragment
import com.lansadex.module_home.ui.ToolFragment
import com.lansadex.module_tianxing_weather.ui.TempFragment
import com.lansadex.module_tianxing_weather.ui.WeatherFragment2

/**
 * The launcher: a pager over the six top-level screens with a tab row below it.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pager = findViewById<ViewPager>(R.id.main_pager)
        val tabs = findViewById<TabLayout>(R.id.main_tabs)
        val fragments = listOf(
            ToolFragment(), WeatherFragment2(), TempFragment(),
            DrawVideoFragment(), HomeShiCiFragment(), MineFragment()
        )
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page. Neighbouring pages
        // the pager keeps alive stay started but not resumed.
        pager.adapter = DefaultViewPagerAdapter(
            supportFragmentManager, fragments, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        // setupWithViewPager rebuilds the tabs from the adapter's page titles.
        // DefaultViewPagerAdapter does not override getPageTitle, so these tabs start without text
        // and the titles must be set after this call.
        tabs.setupWithViewPager(pager)
        // Titles match tabs by index. getTabAt returns null past the sixth tab, so extra array
        // entries are ignored, and missing entries leave tabs untitled.
        resources.getStringArray(R.array.main_tabs).forEachIndexed { i, title -> tabs.getTabAt(i)?.text = title }
    }
}
