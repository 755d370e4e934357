/*
 * Wraps a response whose data is a single string, alongside the same code and message fields.
 */
package com.galvivex.module_draw_video.bean

data class VideoUrlBean(
    val code: Int,
    val data: String,
    val msg: String
)
