package com.taltato.database.manager

import androidx.room.RoomDatabase
import app.database.dao.ProductDao

/**
 * description：产品数据库
 */
abstract class ProductDatabase : RoomDatabase() {

    abstract fun productDao(): ProductDao

    companion object {
        /**
         * Set by the first caller that builds the database.
         */
        @Volatile
        var instance: ProductDatabase? = null
    }
}
