package com.taltato.event.log.database

import android.content.Context
import app.db.q_2
import app.eventlog.dao.EventLogDao
import rm.b0_2

/**
 * description：数据库
 */
abstract class EventDatabase : q_2() {

    abstract fun eventDao(): EventLogDao

    companion object {

        /**
         * Volatile, so another thread's unlocked read sees a database published by this one.
         */
        @Volatile
        private var instance: EventDatabase? = null

        /**
         * The unsynchronized read is the fast path. The second check inside the lock stops two
         * threads from building separate databases.
         */
        fun getDatabase(context: Context): EventDatabase {
            return instance ?: synchronized(this) {
                // applicationContext keeps the singleton from holding on to the caller's context.
                instance ?: b0_2.J(
                    context.applicationContext, EventDatabase::class.java, "event"
                ).apply {
                    j = true
                    c()
                }.b().also {
                    instance = it
                }
            }
        }
    }
}
