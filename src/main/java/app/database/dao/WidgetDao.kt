/*
 * Room access to widget_item rows. It reads them as a list or as a raw Cursor, inserts with
 * replace, updates, and deletes by entity, by appWidgetId or by address.
 */
package app.database.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.taltato.database.entity.WidgetItem

@Dao
interface WidgetDao {
    /** 查 */
    @Query("SELECT * FROM widget_item")
    fun getAll(): List<WidgetItem?>?

    @Query("SELECT * FROM widget_item")
    fun queryAll(): Cursor?

    /** 增  */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg widget: WidgetItem?)

    /** 改  */
    @Update
    fun update(vararg widget: WidgetItem?)

    /** 删  */
    @Query("DELETE FROM widget_item WHERE appWidgetId = :id ")
    fun deleteById(id: Int)

    /**
     * Removes the rows whose primary keys match the given items.
     */
    @Delete
    fun delete(vararg widget: WidgetItem?)

    /**
     * Removes every widget row stored under the given address; a null address matches nothing,
     * because "= NULL" is never true in SQL.
     */
    @Query("DELETE FROM widget_item WHERE address = :address")
    fun deleteByMac(address: String?)

}
