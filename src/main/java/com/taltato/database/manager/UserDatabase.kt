package com.taltato.database.manager

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.dao.UserDao

/**
 * description：用户数据库
 */
abstract class UserDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {
        /**
         * Set by the first caller that builds the database.
         */
        @Volatile
        var instance: UserDatabase? = null

        /**
         * Version 3 added the user's mimi anonymous id.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `user` ADD COLUMN `mimiAnonymousId` TEXT NOT NULL DEFAULT ''")
            }
        }
    }
}
