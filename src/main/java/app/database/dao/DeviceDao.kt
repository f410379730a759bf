/*
 * Room data access for the device_list table. It inserts, deletes and updates DeviceItem rows in
 * batches, and reads either every row or only the rows that match one address.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.taltato.database.entity.DeviceItem

@Dao
interface DeviceDao {
    /**
     * If a row with the same primary key already exists, it is replaced instead of rejected, so
     * inserting a known device overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg device: DeviceItem)

    @Delete
    fun delete(vararg device: DeviceItem)

    @Update
    fun update(vararg device: DeviceItem)

    @Query("SELECT * FROM device_list")
    fun getAll(): List<DeviceItem>

    /**
     * Returns a list, which is empty when no row has that address.
     */
    @Query("SELECT * FROM device_list WHERE address = :address")
    fun findByAddress(address: String): List<DeviceItem>
}
