package com.example.module.shige.data.entity

/**
 * One poem or prose piece of the asset shici.json. [type] is its category ("文言文", "21世纪", "唐诗",
 * "宋词"); translation, notes and appreciation may be empty.
 */
data class ShiCiEntity(
    val title: String = "",
    val author: String = "",
    val dynasty: String = "",
    val type: String = "",
    val content: String = "",
    val translation: String = "",
    val notes: String = "",
    val appreciation: String = ""
)
