/*
 * Keeps one process-wide SmartVoiceDatabase, built lazily on first request from a file named
 * smart_voice.
 */
package com.taltato.database.manager

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.dao.DeviceDao
import app.database.dao.OtaFirmwareDao
import app.database.dao.ProfileDao
import app.database.dao.WidgetDao

/**
 * description：设备、固件、均衡器配置与小部件数据库
 */
abstract class SmartVoiceDatabase : RoomDatabase() {

    abstract fun deviceDao(): DeviceDao

    abstract fun otaFirmwareDao(): OtaFirmwareDao

    abstract fun profileDao(): ProfileDao

    abstract fun widgetDao(): WidgetDao

    companion object {

        @Volatile
        private var instance: SmartVoiceDatabase? = null

        /**
         * The second null check inside the lock means only the first caller builds.
         * applicationContext stops the database from holding on to an Activity.
         */
        fun getInstance(context: Context): SmartVoiceDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext, SmartVoiceDatabase::class.java, "smart_voice"
                ).apply {
                    allowMainThreadQueries()
                    // With no Migration supplied, a version change drops and recreates every
                    // table, and stored rows are lost.
                    fallbackToDestructiveMigration()
                }.build().also {
                    instance = it
                }
            }
        }
    }
}
