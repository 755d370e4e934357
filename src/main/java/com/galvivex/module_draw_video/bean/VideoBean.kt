/*
 * Wraps the search response in a numeric code and a message, with Data as the payload of results.
 */
package com.galvivex.module_draw_video.bean

data class VideoBean(
    val code: Int,
    val data: Data,
    val msg: String
)
