/*
 * Declares the Room queries over event_table and diary_table. Each Flow query has a twin ending in
 * 1 with the same SQL that returns a plain list at once; the Flow versions emit again whenever
 * their table changes. Events are found either by a time range or by text patterns in three string
 * columns. Diaries are found by exact date text.
 */
package com.lansadex.module_home.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DatabaseDao {
    @Insert
    suspend fun insertEvent(entity: EventEntity)

    @Delete
    suspend fun deleteEvent(entity: EventEntity)

    /**
     * Each column is matched as a substring of the date text, so "3" also matches a stored "13". A
     * row matching in several columns is still returned only once.
     */
    @Query("SELECT * FROM event_table WHERE weekly_data LIKE '%' || :date || '%' OR monthly_data LIKE '%' || :date || '%' OR yearly_data LIKE '%' || :date || '%' ORDER BY id DESC")
    fun queryEventByDate(date: String): Flow<List<EventEntity>>

    /**
     * Both ends are inclusive: a row with starTime 100 and ending_day 200 matches 100, 150 and
     * 200.
     */
    @Query("SELECT * FROM event_table WHERE starTime <= :date AND ending_day >= :date ORDER BY id DESC")
    fun queryEventByEveryday(date: Long): Flow<List<EventEntity>>

    @Query("SELECT * FROM event_table WHERE starTime <= :date AND ending_day >= :date ORDER BY id DESC")
    fun queryEventByEveryday1(date: Long): List<EventEntity>

    /**
     * The caller supplies the whole LIKE pattern, because no % is added here. Text without
     * wildcards matches only an equal value.
     */
    @Query("SELECT * FROM event_table WHERE weekly_data LIKE :date ORDER BY id DESC")
    fun queryEventByWeekly(date: String): Flow<List<EventEntity>>

    @Query("SELECT * FROM event_table WHERE weekly_data LIKE :date ORDER BY id DESC")
    fun queryEventByWeekly1(date: String): List<EventEntity>

    @Query("SELECT * FROM event_table WHERE monthly_data LIKE :date ORDER BY id DESC")
    fun queryEventByMonthly(date: String): Flow<List<EventEntity>>

    @Query("SELECT * FROM event_table WHERE monthly_data LIKE :date ORDER BY id DESC")
    fun queryEventByMonthly1(date: String): List<EventEntity>

    @Query("SELECT * FROM event_table WHERE yearly_data LIKE :date ORDER BY id DESC")
    fun queryEventByYearly(date: String): Flow<List<EventEntity>>

    @Query("SELECT * FROM event_table WHERE yearly_data LIKE :date ORDER BY id DESC")
    fun queryEventByYearly1(date: String): List<EventEntity>

    /**
     * REPLACE makes saving a diary whose id already exists overwrite that row. insertEvent uses
     * the default strategy, which fails on a duplicate id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDiary(entity: DiaryEntity)

    @Delete
    suspend fun deleteDiary(entity: DiaryEntity)

    @Query("SELECT * FROM diary_table WHERE date = :date ORDER BY id DESC")
    fun queryDiaryByDate(date: String): Flow<List<DiaryEntity>>

    @Query("SELECT * FROM diary_table WHERE date = :date ORDER BY id DESC")
    fun queryDiaryByDate1(date: String): List<DiaryEntity>

    /**
     * With no ORDER BY, the order of the rows is not fixed.
     */
    @Query("SELECT * FROM diary_table")
    fun queryAllDiary(): Flow<List<DiaryEntity>>
}
