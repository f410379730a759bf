/*
 * Room access to the user table: inserts, updates and deletes single rows, and reads all users or
 * just one.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.taltato.database.entity.User

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User?): Long

    @Update
    fun update(user: User?):Int

    @Delete
    fun delete(vararg user: User?) :Int

    /**
     * With no ORDER BY, this returns whichever row SQLite yields first, or null when the table is
     * empty.
     */
    @Query("SELECT * FROM user limit 1")
    fun getCurrentUser(): User?

    @Query("SELECT * FROM user")
    fun getAll(): List<User?>?
}
