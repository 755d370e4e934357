/*
 * Connects callers to the diary DAO. Queries pass each emission of a DAO flow to a callback, and
 * writes run in viewModelScope, so all of them stop when the ViewModel is cleared.
 */
package com.lansadex.module_home.model

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.room.DiaryEntity
import com.lansadex.module_home.room.MyDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DiaryVM : BaseViewModel() {

    private val dao by lazy { MyDatabase.getInstance().getDao() }

    fun queryAllDiary(callback:(List<DiaryEntity>) -> Unit) {

        // Nothing cancels this collector, so each call adds another collector that lasts for the
        // scope's lifetime.
        viewModelScope.launch {
            dao.queryAllDiary().collectLatest {
                callback(it)
            }
        }
    }

    private var dateJob: Job? = null
    fun queryDiaryByDate(date:String,callback:(List<DiaryEntity>) -> Unit) {
        // Cancelling the previous date's collector means only the newest date's results reach a
        // callback.
        dateJob?.cancel()
        dateJob = viewModelScope.launch {
            dao.queryDiaryByDate(date).collectLatest {
                callback(it)
            }
        }
    }

    fun insertDiary(diary: DiaryEntity) {
        viewModelScope.launch {
            dao.insertDiary(diary)
        }
    }
    fun deleteDiary(diary: DiaryEntity) {
        viewModelScope.launch {
            dao.deleteDiary(diary)
        }
    }
}
