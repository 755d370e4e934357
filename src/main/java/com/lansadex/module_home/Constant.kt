/*
 * Lookup tables for the home module: image resource ids and a map from period labels to numeric
 * codes.
 */
package com.lansadex.module_home

import com.lansadex.lib_base.app.BaseApplication

object Constant {
    /**
     * Ids are looked up by name when Constant is first accessed, so BaseApplication.application
     * must already be set; index 0 holds tool_emo_n_1, and a missing name gives 0.
     */
    val emoSelectImg = (1..10).map {
        BaseApplication.application!!.resources.getIdentifier("tool_emo_n_${it}", "mipmap", BaseApplication.application!!.packageName)
    }
    val emoImg = (1..10).map {
        BaseApplication.application!!.resources.getIdentifier("emo_${it}", "mipmap", BaseApplication.application!!.packageName)
    }
    val rectImg = listOf(
        R.mipmap.title_1,
        R.mipmap.title_2,
        R.mipmap.title_4,
        R.mipmap.title_5
    )

    val tipType = hashMapOf(
        "每日" to 1,
        "每周" to 2,
        "每月" to 3,
        "每年" to 4
    )
}
