package com.example.module.shige.data.dao

import androidx.lifecycle.viewModelScope
import com.example.module.shige.data.entity.ShiCiEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.app.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Queries over the poems of the asset [FILE]. The file is read once per process off the main
 * thread; every callback runs on the main thread, with an empty list when nothing matches.
 */
class ShiCiViewModel : BaseViewModel() {

    fun getData(type: String, callback: (MutableList<ShiCiEntity>) -> Unit) =
        query(callback) { all -> all.filter { it.type == type } }

    /** Dynasty names in the order of the file. */
    fun getChaoDaiData(callback: (MutableList<String>) -> Unit) =
        query(callback) { all -> all.map { it.dynasty }.distinct() }

    /** Author names of one dynasty. */
    fun getZuoZheListData(dynasty: String, callback: (MutableList<String>) -> Unit) =
        query(callback) { all -> all.filter { it.dynasty == dynasty }.map { it.author }.distinct() }

    fun getChaoDaiZuoZheData(dynasty: String, author: String, callback: (MutableList<ShiCiEntity>) -> Unit) =
        query(callback) { all -> all.filter { it.dynasty == dynasty && it.author == author } }

    private fun <T> query(callback: (MutableList<T>) -> Unit, pick: (List<ShiCiEntity>) -> List<T>) {
        viewModelScope.launch {
            callback(withContext(Dispatchers.IO) { pick(all()).toMutableList() })
        }
    }

    companion object {
        const val FILE = "shici.json"
        private var cache: List<ShiCiEntity>? = null

        @Synchronized
        fun all(): List<ShiCiEntity> = cache ?: BaseApplication.application!!.assets.open(FILE)
            .bufferedReader().use {
                Gson().fromJson<List<ShiCiEntity>>(it, object : TypeToken<List<ShiCiEntity>>() {}.type)
            }.also { cache = it }
    }
}
