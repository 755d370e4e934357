/*
 * Loads the video list for a pid through a lazily created Retrofit service and passes it to a
 * callback, framed by the base view model's loading indicator. showLoading runs before the request
 * and every path ends in stopLoading. A response code other than 200, or any exception, shows a
 * toast instead of calling callBack.
 */
package com.galvivex.module_draw_video.model

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.galvivex.module_draw_video.bean.SearchLists
import com.galvivex.module_draw_video.dao.DrawVideoDao
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.lansadex.lib_net.client.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DrawVideoFragmentVM : OldBaseViewModel() {
    /**
     * Created on first access and then reused for every request from this view model.
     */
    private val service: DrawVideoDao by lazy {
        RetrofitClient.build("https://video.api.example/api/v1/")
            .build()
            .create(DrawVideoDao::class.java)
    }

    fun getVideoData(
        context: Context,
        pid: String,
        callBack: (videoList: List<SearchLists>) -> Unit,
    ) {
        showLoading()
        // The request runs on Dispatchers.Default; toasts and the callback switch to Main because
        // they touch the UI.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val bean = service.getVideoList(pid)
                // For example, code 404 gives a toast whose text starts with 404, and callBack is
                // skipped.
                if (bean.code != 200) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            "${bean.code}获取视频失败",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        stopLoading()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callBack(bean.data.search_lists)
                        stopLoading()
                    }
                }

            } catch (e: Exception) {
                // Any thrown exception ends up here: a toast tells of it, the loading state is
                // cleared and callBack is never invoked.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "获取视频失败", Toast.LENGTH_SHORT).show()
                }
                stopLoading()
                e.printStackTrace()
                Log.e("getVideoData", pid)
            }
        }
    }
}
