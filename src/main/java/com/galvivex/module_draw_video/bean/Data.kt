/*
 * Holds one page of search results as a list, along with a total count.
 */
package com.galvivex.module_draw_video.bean

data class Data(
    val search_lists: List<SearchLists>,
    val total: Int
)
