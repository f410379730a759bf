package com.taltato.database.manager

import androidx.room.RoomDatabase
import app.widget.db.DeviceWidgetDao

/**
 * description：旧版设备与小部件数据库，只用于迁移到新库
 */
abstract class SmartDatabase : RoomDatabase() {

    internal abstract fun deviceWidgetDao(): DeviceWidgetDao

    companion object {
        /**
         * Set by the first caller that builds the database.
         */
        @Volatile
        var instance: SmartDatabase? = null
    }
}
