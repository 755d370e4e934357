/*
 * Fills a drawing-video screen with two lists, lesson and sketch. Each list comes from two chained
 * model requests whose results are joined into one display list, while each request's results are
 * also kept apart. Clicking an item opens VideoPlayActivity with that item and, as the playlist,
 * the list from the request it came from. The sketch list grows in pages of six through a
 * load-more callback. The category labels open VideoActivity, and an information-flow ad is tied
 * to resume and destroy.
 */
package com.galvivex.module_draw_video.fragment

import android.content.Intent
import com.galvivex.module_draw_video.VideoModuleConstant
import com.galvivex.module_draw_video.activity.VideoActivity
import com.galvivex.module_draw_video.activity.VideoPlayActivity
import com.galvivex.module_draw_video.adapter.VideoAdapter
import com.galvivex.module_draw_video.bean.SearchLists
import com.galvivex.module_draw_video.databinding.FragmentDrawVideoBinding
import com.galvivex.module_draw_video.model.DrawVideoFragmentVM
import com.galvivex.module_draw_video.widget.GridSpacingItemDecoration
import com.lansadex.lib_base.app.BaseFragment
import com.google.gson.Gson
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class DrawVideoFragment : BaseFragment<DrawVideoFragmentVM, FragmentDrawVideoBinding>(
    FragmentDrawVideoBinding::inflate,
    DrawVideoFragmentVM::class.java
) {

    // 课程视频
    private val lessonVideoLists1: MutableList<SearchLists> by lazy { arrayListOf() }
    /**
     * Keeping each request's results apart lets a click pass only that request's videos as the
     * playlist; lessonVideoLists holds both, in order, for display.
     */
    private val lessonVideoLists2: MutableList<SearchLists> by lazy { arrayListOf() }
    private val lessonVideoLists: MutableList<SearchLists> by lazy { arrayListOf() }
    private val lessonVideoAdapter: VideoAdapter by lazy { VideoAdapter() }
    private var lessonLoadPosition = 6
    private val sketchVideoLists1: MutableList<SearchLists> by lazy { arrayListOf() }
    private val sketchVideoLists2: MutableList<SearchLists> by lazy { arrayListOf() }
    private val sketchVideoLists: MutableList<SearchLists> by lazy { arrayListOf() }
    private val sketchVideoAdapter: VideoAdapter by lazy { VideoAdapter() }
    /**
     * Number of sketch items handed to the adapter; it starts at one page of six and grows by six
     * on each load-more.
     */
    private var sketchLoadPosition = 6

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad is requested again each time the fragment returns to the
        // foreground.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }


    override fun initView() {
        setRootStatusBarPadding()

        // The lesson and sketch loads run independently. Each one sends its second request only
        // from inside the first callback, so list1 is complete before list2 is appended.
        model.getVideoData(requireContext(), "bilibili_BV1dk4y1y7ZA") {
            // Stored in list1 for the playlist and also added to the combined list first, so these
            // items lead the display.
            lessonVideoLists1.addAll(it)
            lessonVideoLists.addAll(it)
            model.getVideoData(requireContext(), "RDT62ChLvNANEUL6Rphde6s5g8bYtZUa") {
                lessonVideoLists2.addAll(it)
                // list2 follows the whole of list1.
                lessonVideoLists.addAll(lessonVideoLists2)
                // If both requests return nothing, the adapter is never attached and the lesson
                // list stays blank.
                if (lessonVideoLists.isNotEmpty()) {
                    initLessonAdapter()
                }
            }
        }
        model.getVideoData(requireContext(), "bilibili_BV1P341147ps") {
            sketchVideoLists1.addAll(it)
            sketchVideoLists.addAll(it)
            model.getVideoData(requireContext(), "bilibili_BV1DY411G7nX") {
                sketchVideoLists2.addAll(it)
                sketchVideoLists.addAll(sketchVideoLists2)
                if (sketchVideoLists.isNotEmpty()) {
                    initSketchAdapter()
                }
            }
        }

        binding.tvDrawSkill.setOnClickListener { startToCategoryVideoActivity(VideoActivity.DRAW_SKILL) }
        binding.tvMatchColor.setOnClickListener { startToCategoryVideoActivity(VideoActivity.MATCH_COLOR) }
        binding.tvDrawScene.setOnClickListener { startToCategoryVideoActivity(VideoActivity.DRAW_SCENE) }

    }


    private fun initLessonAdapter() {
        // The lesson list is shown whole, with no paging, unlike the sketch list.
        lessonVideoAdapter.setNewData(lessonVideoLists)
        lessonVideoAdapter.setOnClickListener {
            // Items whose vid contains the first request's id get lessonVideoLists1 as the
            // playlist, and any other item gets lessonVideoLists2. Both the item and the list go
            // into the intent as Gson JSON strings.
            if (it.vid.contains("BV1dk4y1y7ZA")) {
                startActivity(
                    Intent(requireContext(), VideoPlayActivity::class.java)
                        .putExtra(VideoPlayActivity.VIDEO_BEAN, Gson().toJson(it))
                        .putExtra(VideoPlayActivity.VIDEO_BEANS, Gson().toJson(lessonVideoLists1))
                )
            } else {
                startActivity(
                    Intent(requireContext(), VideoPlayActivity::class.java)
                        .putExtra(VideoPlayActivity.VIDEO_BEAN, Gson().toJson(it))
                        .putExtra(VideoPlayActivity.VIDEO_BEANS, Gson().toJson(lessonVideoLists2))
                )
            }

        }
        binding.rvLesson.adapter = lessonVideoAdapter
    }


    private fun initSketchAdapter() {
        // minOf keeps the first page in range: with 4 items it shows all 4, and with 15 it shows
        // the first 6.
        sketchVideoAdapter.setNewData(sketchVideoLists.subList(0, minOf(sketchLoadPosition, sketchVideoLists.size)))
        sketchVideoAdapter.setOnClickListener {
            // Same split as the lesson click: a vid containing the first sketch request's id
            // selects sketchVideoLists1, and any other vid selects sketchVideoLists2.
            if (it.vid.contains("BV1P341147ps")) {
                startActivity(
                    Intent(requireContext(), VideoPlayActivity::class.java)
                        .putExtra(VideoPlayActivity.VIDEO_BEAN, Gson().toJson(it))
                        .putExtra(VideoPlayActivity.VIDEO_BEANS, Gson().toJson(sketchVideoLists1))
                )
            } else {
                startActivity(
                    Intent(requireContext(), VideoPlayActivity::class.java)
                        .putExtra(VideoPlayActivity.VIDEO_BEAN, Gson().toJson(it))
                        .putExtra(VideoPlayActivity.VIDEO_BEANS, Gson().toJson(sketchVideoLists2))
                )
            }

        }
        binding.rvSketch.adapter = sketchVideoAdapter
        binding.rvSketch.addItemDecoration(GridSpacingItemDecoration(2, 10, false))
        // With 15 items, each load-more shows 6, then 12, and at 18 the check passes and all 15
        // are shown; later calls keep the full list.
        VideoModuleConstant.listLoadMore(binding.rvSketch) {
            sketchLoadPosition += 6
            if (sketchLoadPosition >= sketchVideoLists.size) {
                sketchVideoAdapter.setNewData(sketchVideoLists)
            } else {
                sketchVideoAdapter.setNewData(sketchVideoLists.subList(0, sketchLoadPosition))
            }
        }
    }

    private fun startToCategoryVideoActivity(category: String) {
        // The category string goes into the VIDEO_CATEGORY extra of the VideoActivity intent.
        startActivity(
            Intent(requireContext(), VideoActivity::class.java)
                .putExtra(VideoActivity.VIDEO_CATEGORY, category)
        )
    }


}
