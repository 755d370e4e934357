/*
 * Declares Retrofit suspend calls that fetch a video list by its pid query and one video's URL
 * bean by its vid query.
 */
package com.galvivex.module_draw_video.dao

import com.galvivex.module_draw_video.bean.VideoBean
import com.galvivex.module_draw_video.bean.VideoUrlBean
import retrofit2.http.GET
import retrofit2.http.Query

interface DrawVideoDao {

    @GET("getBsyVideos")
    suspend fun getVideoList(@Query("pid") pid: String): VideoBean

    @GET("getBsyVideoUrl")
    suspend fun getVideoUrl(@Query("vid") vid: String): VideoUrlBean

}
