/*
 * Writes OTAFirmware entities into ota_firmware_data with one eight-column INSERT OR REPLACE
 * statement, which the base adapter binds and runs per entity.
 */
package app.database.dao;

import androidx.annotation.NonNull;

import com.taltato.database.entity.OTAFirmware;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OtaFirmwareInsertAdapter extends EntityInsertionAdapter<OTAFirmware> {
    public OtaFirmwareInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // OR REPLACE: a row that violates a uniqueness constraint replaces the stored row.
        return "INSERT OR REPLACE INTO `ota_firmware_data` (`address`,`updateStatus`,`fileSize`,`serverVersion`,`downloadUrl`,`filePath`,`codes`,`fileMD5`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, OTAFirmware otaFirmware) {
        // Bind indexes 1 to 8 follow the column list above. Every column except updateStatus takes
        // the bindNull branch when its value is null.
        if (otaFirmware.getAddress() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, otaFirmware.getAddress());
        }

        // updateStatus is bound with bindLong and has no null branch, so every inserted row gets a
        // numeric value in this column.
        statement.bindLong(2, otaFirmware.getUpdateStatus());
        if (otaFirmware.getFileSize() == null) {
            statement.bindNull(3);
        } else {
            // getFileSize is unboxed only after the null check, so a missing size reaches the
            // column as NULL rather than as 0 or an exception.
            statement.bindLong(3, otaFirmware.getFileSize());
        }

        if (otaFirmware.getServerVersion() == null) {
            statement.bindNull(4);
        } else {
            // Each text field from index 4 to 8 stores null as SQL NULL, so reading it back
            // through getByModel gives null again rather than an empty string.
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
    }
}
