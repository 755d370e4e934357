/*
 * Lazily builds one shared Room database holding both tables and exposes its DAO.
 */
package com.lansadex.module_home.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [DiaryEntity::class, EventEntity::class], version = 1, exportSchema = false)
abstract class MyDatabase : RoomDatabase() {
    abstract fun getDao(): DatabaseDao

    companion object {
        @Volatile
        private var instance: MyDatabase? = null
        fun getInstance(): MyDatabase {
            // The volatile field is read without the lock, then checked again inside it, so two
            // threads cannot both build the database.
            return instance ?: synchronized(this) {
                instance?.let { return it }
                // BaseApplication.application must be set before the first call, or !! throws. On
                // a version change, the destructive fallback drops the stored data.
                instance = Room.databaseBuilder(
                    BaseApplication.application!!, MyDatabase::class.java, "daogao.db"
                )
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                return instance as MyDatabase
            }
        }
    }
}
