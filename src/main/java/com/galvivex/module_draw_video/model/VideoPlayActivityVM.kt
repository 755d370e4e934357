/*
 * Resolves a playable URL for a video id through a lazily created Retrofit service.
 */
package com.galvivex.module_draw_video.model

import com.galvivex.module_draw_video.dao.DrawVideoDao
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.lansadex.lib_net.client.RetrofitClient

class VideoPlayActivityVM : OldBaseViewModel() {

    private val service: DrawVideoDao by lazy {
        RetrofitClient.build("https://video.api.example/api/v1/")
            .build()
            .create(DrawVideoDao::class.java)
    }

    /**
     * Runs in the caller's coroutine context; listener gets result.data only on success, and on an
     * exception only the stack trace is printed.
     */
    suspend fun getVideoUrl(vId: String, listener: (videoUrl: String) -> Unit) {
        try {
            val result = service.getVideoUrl(vId)
            listener(result.data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
