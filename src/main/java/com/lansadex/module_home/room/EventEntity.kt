/*
 * Row of event_table. starTime and endTime (column ending_day) bound the range queries. The
 * weekly, monthly and yearly text columns are what the DAO's LIKE patterns match against.
 */
package com.lansadex.module_home.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "event_table")
data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var title: String,
    var starTime: Long,
    @ColumnInfo(name = "ending_day")
    var endTime: Long,
    var tipTime: Long = -1,
    var tipType: Int = 0,
    var eventId: Long = -1,
    @ColumnInfo(name = "weekly_data")
    var weeklyDate: String,
    @ColumnInfo(name = "monthly_data")
    var monthlyData: String,
    @ColumnInfo(name = "yearly_data")
    var yearlyData: String
)
