/*
 * Gives the UI access to stored events: each query launches a coroutine in viewModelScope that
 * collects a DAO flow and hands every newest list to a callback, and the insert and delete methods
 * call the DAO in the same scope. The DAO comes from the database singleton on first use.
 * queryAllEventByDay merges two flows into one list and cancels its previous collection before
 * starting a new one.
 */
package com.lansadex.module_home.model

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.room.DatabaseDao
import com.lansadex.module_home.room.EventEntity
import com.lansadex.module_home.room.MyDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventVM : BaseViewModel() {

    private val dao: DatabaseDao by lazy { MyDatabase.getInstance().getDao() }

    // 通过每日任务查询
    fun queryEventByEveryday(date: Long, callback: (list: List<EventEntity>) -> Unit) {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, so the callback can run again
            // whenever the flow emits.
            dao.queryEventByEveryday(date).collectLatest {
                callback(it)
            }
        }
    }

    // 通过每周任务查询
    fun queryEventByWeekly(date: String, callback: (list: List<EventEntity>) -> Unit) {
        viewModelScope.launch {
            dao.queryEventByWeekly(date).collectLatest {
                callback(it)
            }
        }
    }

    // 通过每月任务查询
    fun queryEventByMonthly(date: String, callback: (list: List<EventEntity>) -> Unit) {
        viewModelScope.launch {
            dao.queryEventByMonthly(date).collectLatest {
                callback(it)
            }
        }
    }

    // 通过每年任务查询
    fun queryEventByYearly(date: String, callback: (list: List<EventEntity>) -> Unit) {
        viewModelScope.launch {
            dao.queryEventByYearly(date).collectLatest {
                callback(it)
            }
        }
    }

    /**
     * Keeps the running day query so that a new call replaces it instead of both calling back.
     */
    private var dayJob: Job? = null
    fun queryAllEventByDay(
        dateLong: Long,
        date: String,
        callback: (list: MutableList<EventEntity>) -> Unit
    ) {
        showLoading()
        dayJob?.cancel()
        dayJob = viewModelScope.launch(Dispatchers.IO) {
            // combine emits only after both flows have emitted once, then again when either
            // changes; an id present in both lists keeps the listA copy.
            combine(
                dao.queryEventByEveryday(dateLong),
                dao.queryEventByDate(date)
            ) { listA, listB ->
                // Each emission builds a new list, so a list already handed to the callback never
                // changes under it.
                (listA + listB).distinctBy { it.id }.toMutableList()
            }.collectLatest {
                // 线程切换到主线程
                withContext(Dispatchers.Main) {
                    callback(it)
                    // Runs on every emission, not just the first, after the callback.
                    stopLoading()
                }
            }
        }
    }

    // 事件Item操作
    fun insertEvent(event: EventEntity) {
        viewModelScope.launch {
            dao.insertEvent(event)
        }
    }

    fun deleteEvent(event: EventEntity) {
        viewModelScope.launch {
            dao.deleteEvent(event)
        }
    }
}
