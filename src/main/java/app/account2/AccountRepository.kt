/*
 * Exposes the user DAO of one shared Room database named "account", and reports whether an update
 * or delete touched any row. Each instance reuses UserDatabase.instance and builds and stores a
 * database only while it is still null.
 */
package app.account2

import android.content.Context
import androidx.room.Room
import app.database.dao.UserDao
import com.taltato.database.entity.User
import com.taltato.database.manager.UserDatabase

class AccountRepository(context: Context) {
    val userDao: UserDao

    init {
        // Locking on the database class stops two constructors running at once from both building
        // a database while instance is null.
        val db = synchronized(UserDatabase::class.java) {
            UserDatabase.instance ?: Room.databaseBuilder(context.applicationContext, UserDatabase::class.java, "account")
                .allowMainThreadQueries()
                .addMigrations(UserDatabase.MIGRATION_2_3)
                .fallbackToDestructiveMigration()
                .build().also {
                    UserDatabase.instance = it
                }
        }
        userDao = db.userDao()
    }

    fun saveUser(user: User?): Boolean {
        return userDao.update(user) > 0
    }

    fun deleteUsers(vararg users: User?): Boolean {
        return userDao.delete(*users) > 0
    }
}
