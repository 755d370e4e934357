/*
 * Builds the home screen. The ViewPager2 pages and the TabLayout labels both come from one titles
 * list, and each banner opens ShiCiPager0TypeActivity with its own string resource as the type.
 * The feed ad is loaded once per view and destroyed with the fragment.
 */
package com.example.module.shige.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.module.shige.R
import com.example.module.shige.databinding.FragmentHomeShiCiBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

/**
 * Poems home: two banners that open a type list, and the tabs 文言文 / 古诗 / 名句.
 */
class HomeShiCiFragment : BaseFragment<BaseViewModel, FragmentHomeShiCiBinding>(FragmentHomeShiCiBinding::inflate) {

    override fun initView() {
        val titles = listOf("文言文", "古诗", "名句")
        // Using childFragmentManager and the view lifecycle ties the pages to this fragment's
        // view, so they are torn down with it rather than outliving it.
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = titles.size
            // getItemCount is 3, so only position 2 reaches else; adding a title without a new
            // branch would also open ShiCiPager3Fragment.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> ShiCiPager1Fragment()
                1 -> ShiCiPager2Fragment()
                else -> ShiCiPager3Fragment()
            }
        }
        // Labels come from titles[position] in the same order as createFragment, so the tab
        // labelled 古诗 at position 1 shows ShiCiPager2Fragment.
        TabLayoutMediator(binding.tab, binding.viewPager) { tab, position -> tab.text = titles[position] }.attach()
        binding.ivBanner0.setOnClickListener { ShiCiPager0TypeActivity.start(context, getString(R.string.shige_banner0)) }
        binding.ivBanner1.setOnClickListener { ShiCiPager0TypeActivity.start(context, getString(R.string.shige_banner1)) }
        loadInformationFlowAd(binding.adFlow)
    }

    /**
     * The ad loaded in initView is destroyed here, after the base class has finished its own
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }
}
