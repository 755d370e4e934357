/*
 * Describes one video entry. VideoAdapter reads title for the caption and passes img_oss_id to
 * Glide as the image source.
 */
package com.galvivex.module_draw_video.bean

data class SearchLists(
    val badge: String,
    val create_time: String,
    val desc: Any,
    val id: Int,
    val img: Any,
    val img_oss_id: String,
    val pid: String,
    val status: Int,
    val title: String,
    val url: String,
    val vid: String,
    val weight: Int
)
