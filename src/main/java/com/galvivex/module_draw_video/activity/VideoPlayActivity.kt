/*
 * Plays one video from a list handed over as JSON intent extras, with a numbered episode grid and
 * a video grid that both switch playback by releasing the player and running initVideoData again.
 * initView parses the extras before anything else, because initVideoData, initAdapter and
 * initCatalogue all read videoBean and videoBeans. Orientation is shared state: the buttons force
 * portrait or landscape, the gyroscope callback lifts a forced portrait, and
 * onConfigurationChanged lays out the player again. Resume, pause and destroy are passed on to the
 * player, and the ad is loaded and destroyed alongside it.
 */
package com.galvivex.module_draw_video.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.galvivex.module_draw_video.adapter.CatalogueAdapter
import com.galvivex.module_draw_video.adapter.VideoAdapter
import com.galvivex.module_draw_video.bean.SearchLists
import com.galvivex.module_draw_video.databinding.ActivityVideoPlayBinding
import com.galvivex.module_draw_video.model.VideoPlayActivityVM
import com.galvivex.module_draw_video.util.GyroscopeManager
import com.galvivex.module_draw_video.widget.GridSpacingItemDecoration
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.StatusBarUtils
import com.lansadex.lib_base.utils.SystemUiUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoPlayActivity : BaseActivity<VideoPlayActivityVM, ActivityVideoPlayBinding>(
    ActivityVideoPlayBinding::inflate,
    VideoPlayActivityVM::class.java
) {

    companion object {
        /**
         * Intent extra keys whose values are JSON strings: one SearchLists for the video to play
         * first, and the whole list.
         */
        const val VIDEO_BEAN = "video_bean"
        const val VIDEO_BEANS = "video_beans"
    }

    /**
     * Set only from the intent extras in initView; initVideoData, initAdapter and initCatalogue
     * rely on both being set.
     */
    private lateinit var videoBean: SearchLists
    private lateinit var videoBeans: List<SearchLists>

    private val videoAdapter by lazy { VideoAdapter() }

    /**
     * Episode numbers start at 1, so three videos give [1, 2, 3].
     */
    private val catalogue by lazy { ArrayList<Int>() }
    private val catalogueAdapter by lazy { CatalogueAdapter() }

    /**
     * 重力感应管理工具类
     */
    private var gyroscopeManager: GyroscopeManager? = null

    /**
     * Written only by the gyroscope callback: true when y is below -160.
     */
    private var isPortrait: Boolean = false
    /**
     * When true, the portrait layout lets the player fill the height instead of using a 16:9 box.
     */
    var isSingleVideo: Boolean = false

    /**
     * Set when a button forces portrait from landscape, and cleared by unlockOrientation or
     * checkShouldLockOrientation.
     */
    private var portraitLock: Boolean = false

    /**
     * The last orientation reported to onConfigurationChanged, which updateVideoOrientation reads
     * instead of querying the current configuration.
     */
    private var viewOrientation = Configuration.ORIENTATION_PORTRAIT


    override fun initView() {

        intent.getStringExtra(VIDEO_BEAN)?.let {
            videoBean = Gson().fromJson(it, SearchLists::class.java)
        }
        intent.getStringExtra(VIDEO_BEANS)?.let {
            videoBeans = Gson().fromJson(it, object : TypeToken<List<SearchLists>>() {}.type)
        }

        gyroscopeManager = GyroscopeManager(this)

        setVideoParamsWhenFirstLoad()
        // 不限制屏幕方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        gyroscopeManager?.setOnChangedListener(object : GyroscopeManager.GyroscopeManagerChangedListener {

            override fun changed(x: Double, y: Double, z: Double) {
                // For example, y = -170 sets true and y = -150 sets false; every reading
                // overwrites the flag.
                isPortrait = y < -160
                // Has no effect unless portraitLock is set.
                unlockOrientation()
            }
        })

        // Lets the player react to the activity's lifecycle events.
        lifecycle.addObserver(binding.video)

        // 获取视频全部信息
        initVideoData(videoBean)

        initAdapter()

        initCatalogue()
    }

    /**
     * Places the player below the status bar on first load; the portrait branch of
     * updateVideoOrientation applies the same margin again.
     */
    private fun setVideoParamsWhenFirstLoad() {
        (binding.video.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = StatusBarUtils.getStatusBarHeight(this@VideoPlayActivity)
            binding.video.layoutParams = this
        }
    }

    /**
     * Acts only while a forced portrait is active and the device reports portrait. The lock is
     * cleared before the delayed coroutine starts, so further gyroscope readings during the 500 ms
     * wait do not launch it again.
     */
    protected fun unlockOrientation() {
        if (portraitLock) {
            if (isPortrait) {
                portraitLock = false
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }
    }

    /**
     * Loading is shown at once and hidden only when the URL callback runs. The title, buttons and
     * thumbnail are set right away, while the URL is fetched asynchronously.
     */
    private fun initVideoData(videoBean: SearchLists) {
        // 显示加载条
        showLoading()
        binding.video.apply {
            // 设置视频标题
            titleTextView.text = videoBean.title
            // 设置返回键
            backButton.setOnClickListener {
                // In landscape the back button leaves fullscreen through
                // checkShouldLockOrientation and does not close the activity.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    checkShouldLockOrientation()
                } else {
                    activityFinish()
                }
            }
            // 设置横竖屏切换
            fullscreenButton.setOnClickListener {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    checkShouldLockOrientation()
                } else {
                    // From portrait, the button forces landscape, and onConfigurationChanged then
                    // re-lays out the player.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            // 设置缩略图
            val imageView = ImageView(this@VideoPlayActivity)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(this@VideoPlayActivity).load(videoBean.img_oss_id).into(imageView)
            binding.video.setThumbPlay(true)
            binding.video.setThumbImageView(imageView)
            binding.video.thumbImageViewLayout.show()
            // 设置视频播放URL
            lifecycleScope.launch {
                // Because model is accessed with a safe call, a null model means the callback
                // never runs and the loading indicator stays visible.
                model?.getVideoUrl(videoBean.vid) {
                    binding.video.setUpLazy(it, false, null, null, videoBean.title.toString())
                    stopLoading()
                }
            }
        }
    }

    // 点击旋转按钮触发
    protected fun checkShouldLockOrientation() {
        // A press that is not upright per the gyroscope forces portrait and sets the lock, so only
        // unlockOrientation can later return control to the sensor.
        if (!isPortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            portraitLock = true
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            portraitLock = false
        }
    }

    // 点击返回按钮触发
    protected fun activityFinish() {
        // Detaches the gyroscope callback and unregisters it before finishing, so it cannot change
        // the orientation afterwards.
        gyroscopeManager?.apply {
            setOnChangedListener(null)
            unregisterListener()
        }
        gyroscopeManager = null
        finish()
    }

    /**
     * 更新页面的布局方向
     */
    protected fun updateVideoOrientation() {
        val isLandscape = viewOrientation == Configuration.ORIENTATION_LANDSCAPE
        LoggerUtils.d(viewOrientation)
        // 设置布局参数
        val rootLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        val videoLayoutParams = binding.video.layoutParams as ViewGroup.MarginLayoutParams
        // 获取屏幕宽高
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // 清除 FLAG_FULLSCREEN 标志，确保根布局不会隐藏
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Landscape makes the player the full screen height with no top margin and hides the
        // system UI.
        if (isLandscape) {
            rootLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            videoLayoutParams.height = screenHeight
            videoLayoutParams.topMargin = 0
            // 重新设置 FULLSCREEN 标志
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            SystemUiUtils.hideSystemUI(this@VideoPlayActivity)
        } else {
            rootLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (isSingleVideo)
                videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            else
                videoLayoutParams.height = screenWidth * 9 / 16
            videoLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this@VideoPlayActivity)
            SystemUiUtils.showSystemUI(this@VideoPlayActivity)
        }
        // Assigning the params back applies the changed sizes.
        binding.root.layoutParams = rootLayoutParams
        binding.video.layoutParams = videoLayoutParams
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Stores the new orientation before updateVideoOrientation reads it.
        viewOrientation = newConfig.orientation
        updateVideoOrientation()
    }

    private fun initCatalogue() {

        // 获取目录总数，创建目录
        val length = videoBeans.size
        // Adds one entry per video, numbered from 1.
        for (i in 0 until length) {
            catalogue.add(i + 1)
        }
        // 绑定适配器
        catalogueAdapter.setNewData(catalogue)
        // 目录点击事件-点击哪个目录进行播放
        catalogueAdapter.setOnClickListener {
            // The click gives a 1-based number, so 2 plays videoBeans[1].
            binding.video.release()
            catalogueAdapter.setSelectedItem(it)
            initVideoData(videoBeans[it - 1])
        }
        // 适配目录
        binding.rvCatalogue.setAdapter(catalogueAdapter)
        // 设置首播的目录position
        catalogueAdapter.setSelectedItem(videoBeans.indexOf(videoBean) + 1)
        // 滚动到首播位置
        binding.rvCatalogue.scrollToPosition(videoBeans.indexOf(videoBean))
    }

    private fun initAdapter() {
        videoAdapter.setNewData(videoBeans)
        // Only the player is reloaded here; the catalogue selection is left unchanged.
        videoAdapter.setOnClickListener {
            binding.video.release()
            initVideoData(it)
        }
        binding.rvVideo.setAdapter(videoAdapter)
        binding.rvVideo.addItemDecoration(GridSpacingItemDecoration(2, 10, false)) // 添加间隔
    }

    override fun onResume() {
        // Resumes the player before super; the ad loads after.
        binding.video.onVideoResume()
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    override fun onPause() {
        binding.video.onVideoPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the player before super; the ad is destroyed after.
        binding.video.release()
        super.onDestroy()
        destroyInformationFlowAd()
    }

}
