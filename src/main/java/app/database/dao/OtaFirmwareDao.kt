/*
 * Room data access for the ota_firmware table. It inserts, deletes and updates OTAFirmware rows in
 * batches, and looks rows up by model or by address, each lookup returning every matching row.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.taltato.database.entity.OTAFirmware

@Dao
interface OtaFirmwareDao {
    /**
     * If a stored row has the same primary key, the new item replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg item: OTAFirmware?)

    @Delete
    fun delete(vararg item: OTAFirmware)

    @Update
    fun update(vararg item: OTAFirmware)

    @Query("SELECT * FROM ota_firmware where model=:model")
    fun getByModel(model: String): List<OTAFirmware>

    @Query("SELECT * FROM ota_firmware where address=:address")
    fun findByAddress(address: String): List<OTAFirmware>
}
