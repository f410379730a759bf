/*
 * Deletes ota_firmware_data rows by address, running the statement once for each entity handed to
 * it.
 */
package app.database.dao;

import androidx.annotation.NonNull;

import com.taltato.database.entity.OTAFirmware;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OtaFirmwareDeleteAdapter extends EntityDeletionOrUpdateAdapter<OTAFirmware> {
    public OtaFirmwareDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM `ota_firmware_data` WHERE `address` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, OTAFirmware otaFirmware) {
        // Only the address is bound, so no other field of the entity affects which row is removed,
        // and a null address deletes nothing.
        if (otaFirmware.getAddress() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, otaFirmware.getAddress());
        }
    }
}
