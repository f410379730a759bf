/*
 * Rewrites stored ota_firmware_data rows from OTAFirmware entities, using every field for the SET
 * list and the address again as the WHERE key.
 */
package app.database.dao;

import androidx.annotation.NonNull;

import com.taltato.database.entity.OTAFirmware;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OtaFirmwareUpdateAdapter extends EntityDeletionOrUpdateAdapter<OTAFirmware> {
    public OtaFirmwareUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement. The DAO's
        // transaction then rolls back the rest of the batch.
        return "UPDATE OR ABORT `ota_firmware_data` SET `address` = ?,`updateStatus` = ?,`fileSize` = ?,`serverVersion` = ?,`downloadUrl` = ?,`filePath` = ?,`codes` = ?,`fileMD5` = ? WHERE `address` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, OTAFirmware otaFirmware) {
        // Indexes 1 to 8 are bound in the same order and with the same null handling as the insert
        // adapter, so both write the same column values.
        if (otaFirmware.getAddress() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, otaFirmware.getAddress());
        }

        statement.bindLong(2, otaFirmware.getUpdateStatus());
        if (otaFirmware.getFileSize() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, otaFirmware.getFileSize());
        }

        if (otaFirmware.getServerVersion() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, otaFirmware.getServerVersion());
        }

        if (otaFirmware.getDownloadUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, otaFirmware.getDownloadUrl());
        }

        if (otaFirmware.getFilePath() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, otaFirmware.getFilePath());
        }

        if (otaFirmware.getCodes() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, otaFirmware.getCodes());
        }

        if (otaFirmware.getFileMD5() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, otaFirmware.getFileMD5());
        }

        // Index 9 is the WHERE key and reuses the entity's own address. The matched row is the one
        // with that address, and its address column is rewritten to the same value. A null address
        // matches nothing and updates no row.
        if (otaFirmware.getAddress() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, otaFirmware.getAddress());
        }
    }
}
