/*
 * Shows one poem carried between screens as JSON. start serialises the entity with Gson into the
 * bean extra, and initView parses it back and fills the header and text. Only non-blank texts get
 * a tab; select marks one tab and shows its text in tvDetail.
 */
package com.example.module.shige.ui

import android.content.Context
import android.widget.TextView
import com.example.module.shige.data.entity.ShiCiEntity
import com.example.module.shige.databinding.ActivityShiCiXiangQingBinding
import com.google.gson.Gson
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

/**
 * Poem detail: title, dynasty and author, text, and a tab row for the translation, notes and
 * appreciation the poem has; the picked one shows in tvDetail.
 */
class ShiCiXiangQingActivity : BaseActivity<BaseViewModel, ActivityShiCiXiangQingBinding>(
    ActivityShiCiXiangQingBinding::inflate
) {

    companion object {
        private const val BEAN = "bean"
        fun start(context: Context?, entity: ShiCiEntity) {
            context?.goActivity(ShiCiXiangQingActivity::class.java) {
                putExtra(BEAN, Gson().toJson(entity))
            }
        }
    }

    override fun initView() {
        // If the extra is missing, fromJson returns null, so the screen falls back to an empty
        // entity instead of failing.
        val item = Gson().fromJson(intent.getStringExtra(BEAN), ShiCiEntity::class.java) ?: ShiCiEntity()
        setTopView(binding.titleBar)
        binding.titleBar.setTitle("诗词详情")
        binding.tvBiaoTi.text = item.title
        // For dynasty 唐 and author A this gives 〔唐〕A; with an empty dynasty, only the author is
        // shown.
        binding.tvZuoZe.text = if (item.dynasty.isEmpty()) item.author else "〔${item.dynasty}〕${item.author}"
        binding.tvZhengWen.text = item.content
        val tabs = listOf(binding.tvFanYi to item.translation, binding.tvZuShi to item.notes,
            binding.tvShangXi to item.appreciation)
        fun select(tab: TextView, text: String) {
            // Clears every other tab, so exactly one tab is marked selected after each tap.
            tabs.forEach { it.first.isSelected = it.first == tab }
            binding.tvDetail.text = text
        }
        // Blank tabs are hidden and get no listener, so no tab can ever show an empty detail.
        tabs.forEach { (tab, text) -> if (text.isBlank()) tab.hide() else tab.setOnClickListener { select(tab, text) } }
        val first = tabs.firstOrNull { it.second.isNotBlank() }
        // With all three texts blank, both the tab row and tvDetail are hidden. Otherwise the
        // first non-blank text is selected at start, in the order translation, notes,
        // appreciation.
        if (first == null) {
            binding.lTab.hide()
            binding.tvDetail.hide()
        } else {
            select(first.first, first.second)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the ad on every resume; it is destroyed only in onDestroy.
        loadInformationFlowAd(this, binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}
