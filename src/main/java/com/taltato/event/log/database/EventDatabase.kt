/*
 * Holds one shared Room database file named "event" and hands out its event log DAO.
 */
package com.taltato.event.log.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.eventlog.dao.EventLogDao

/**
 * description：数据库
 */
abstract class EventDatabase : RoomDatabase() {

    abstract fun eventDao(): EventLogDao

    companion object {

        @Volatile
        private var instance: EventDatabase? = null

        fun getDatabase(context: Context): EventDatabase {
            return instance ?: synchronized(this) {
                // Checked again under the lock so that two threads that both saw null build only
                // one database.
                instance ?: Room.databaseBuilder(
                    context.applicationContext, EventDatabase::class.java, "event"
                ).apply {
                    allowMainThreadQueries()
                    // With no migration path, a schema version change drops and recreates the
                    // tables, so stored events are lost.
                    fallbackToDestructiveMigration()
                }.build().also {
                    instance = it
                }
            }
        }
    }
}
