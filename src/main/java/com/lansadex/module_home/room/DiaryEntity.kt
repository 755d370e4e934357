/*
 * Row of diary_table. The id stays null until Room generates one on insert.
 */
package com.lansadex.module_home.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "diary_table")
data class DiaryEntity
        (
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var imgSelectPosition: Int,
    var img2: Int,
    var content: String,
    var date: String
)
