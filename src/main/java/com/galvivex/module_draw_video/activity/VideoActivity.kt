/*
 * Shows a two-column grid of videos for the category named in the starting intent, with an
 * information-flow ad loaded on each resume and destroyed on destroy. initView reads the category,
 * asks the model for one or two groups of videos and then calls initAdapter, which shows the first
 * loadPosition items. Each time the grid is scrolled to the bottom, six more are shown. Tapping an
 * item opens VideoPlayActivity with that item and its group's list, both as JSON.
 */
package com.galvivex.module_draw_video.activity

import android.content.Intent

import com.galvivex.module_draw_video.VideoModuleConstant
import com.galvivex.module_draw_video.adapter.VideoAdapter
import com.galvivex.module_draw_video.bean.SearchLists
import com.galvivex.module_draw_video.databinding.ActivityVideoBinding
import com.galvivex.module_draw_video.model.DrawVideoFragmentVM
import com.galvivex.module_draw_video.widget.GridSpacingItemDecoration
import com.lansadex.lib_base.app.BaseActivity
import com.google.gson.Gson
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

/**
 * 按分类展示的视频列表
 */
class VideoActivity :
    BaseActivity<DrawVideoFragmentVM, ActivityVideoBinding>(
        ActivityVideoBinding::inflate,
        DrawVideoFragmentVM::class.java
    ) {

    /**
     * VIDEO_CATEGORY is the intent extra key, and the other three values are the categories
     * matched against it in initView.
     */
    companion object {
        const val VIDEO_CATEGORY = "video_category"
        const val DRAW_SKILL = "画画技巧"
        const val MATCH_COLOR = "配色技巧"
        const val DRAW_SCENE = "绘画场景"
    }

    /**
     * Count of items currently shown. It starts at 10, only grows by 6, and is never reset.
     */
    private var loadPosition = 10
    /**
     * videoLists1 holds the only group for MATCH_COLOR and DRAW_SKILL, and the first group for
     * DRAW_SCENE. videoLists2 holds the second DRAW_SCENE group, and videoLists holds both groups
     * joined; only DRAW_SCENE uses videoLists.
     */
    private val videoLists1 by lazy { mutableListOf<SearchLists>() }
    private val videoLists2 by lazy { mutableListOf<SearchLists>() }
    private val videoLists by lazy { mutableListOf<SearchLists>() }
    private val videoAdapter by lazy { VideoAdapter() }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    override fun initView() {
        setTopView(binding.titleBar)
        val type = intent.getStringExtra(VIDEO_CATEGORY)
        binding.titleBar.setTitle(type)
        // Any other value, including a missing extra, starts no request, so initAdapter never runs
        // and the grid gets no adapter.
        when (type) {
            MATCH_COLOR -> {
                model?.getVideoData(this, "RDT62ChLvNANEUL6Rphde6s5g8bYtZUa") {
                    videoLists1.addAll(it)
                    initAdapter(type)
                }
            }
            DRAW_SCENE -> {
                // 绘画场景由两组视频合并而成
                model?.getVideoData(this, "bilibili_BV1jf4y1u754") {
                    videoLists1.addAll(it)
                    videoLists.addAll(it)
                    // The second request starts only after the first one returns, so initAdapter
                    // runs once and sees both groups.
                    model?.getVideoData(this, "bilibili_BV1hE41187VN") { secondGroup ->
                        videoLists2.addAll(secondGroup)
                        // The second group follows the whole first group.
                        videoLists.addAll(secondGroup)
                        initAdapter(type)
                    }
                }
            }
            DRAW_SKILL -> {
                model?.getVideoData(this, "bilibili_BV1P341147ps") {
                    videoLists1.addAll(it)
                    initAdapter(type)
                }
            }
        }
    }

    private fun initAdapter(type: String?) {
        val adapterList = if (type == DRAW_SCENE) videoLists else videoLists1
        if (adapterList.size > loadPosition) {
            videoAdapter.setNewData(adapterList.subList(0, loadPosition))
        } else {
            videoAdapter.setNewData(adapterList)
        }
        videoAdapter.setOnClickListener {
            // An item whose vid contains this id belongs to the second DRAW_SCENE group, so the
            // player receives videoLists2 as its list. Every other item receives videoLists1.
            if (it.vid.contains("BV1hE41187VN")) {
                startActivity(
                    Intent(this, VideoPlayActivity::class.java)
                    .putExtra(VideoPlayActivity.VIDEO_BEAN, Gson().toJson(it))
                    .putExtra(VideoPlayActivity.VIDEO_BEANS, Gson().toJson(videoLists2))
                )
            } else {
                startActivity(
                    Intent(this, VideoPlayActivity::class.java)
                        .putExtra(VideoPlayActivity.VIDEO_BEAN, Gson().toJson(it))
                        .putExtra(VideoPlayActivity.VIDEO_BEANS, Gson().toJson(videoLists1))
                )
            }
        }
        binding.rvVideo.adapter = videoAdapter
        binding.rvVideo.addItemDecoration(GridSpacingItemDecoration(2, 10, false))
        // 滑动到底部时每次多展示 6 条
        VideoModuleConstant.listLoadMore(binding.rvVideo) {
            // With 25 items, 10 are shown at first, then 16, then 22. At 28, which is 25 or more,
            // all 25 are shown, and later scrolls keep showing the full list.
            loadPosition += 6
            if (loadPosition >= adapterList.size) {
                videoAdapter.setNewData(adapterList)
            } else {
                videoAdapter.setNewData(adapterList.subList(0, loadPosition))
            }
        }

    }

}
