package app.database.dao;

import androidx.annotation.NonNull;

import com.taltato.database.entity.OTAFirmware;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

public final class OtaFirmwareInsertAdapter extends e_2 {
    public OtaFirmwareInsertAdapter(q_2 database) {
        super(database, 1);
    }

    @NonNull
    @Override
    public final String c() {
        // OR IGNORE: a row that violates a uniqueness constraint is skipped without an error, and
        // the stored row stays unchanged.
        return "INSERT OR IGNORE INTO `ota_firmware_data` (`address`,`updateStatus`,`fileSize`,`serverVersion`,`downloadUrl`,`filePath`,`codes`,`fileMD5`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object firmware) {
        // Bind indexes 1 to 8 follow the column list above. Every column except updateStatus takes
        // the W branch when its value is null.
        OTAFirmware otaFirmware = (OTAFirmware) firmware;
        if (otaFirmware.getAddress() == null) {
            statement.W(1);
        } else {
            statement.i(1, otaFirmware.getAddress());
        }

        statement.w(2, otaFirmware.getUpdateStatus());
        if (otaFirmware.getFileSize() == null) {
            statement.W(3);
        } else {
            statement.w(3, otaFirmware.getFileSize());
        }

        if (otaFirmware.getServerVersion() == null) {
            statement.W(4);
        } else {
            statement.i(4, otaFirmware.getServerVersion());
        }

        if (otaFirmware.getDownloadUrl() == null) {
            statement.W(5);
        } else {
            statement.i(5, otaFirmware.getDownloadUrl());
        }

        if (otaFirmware.getFilePath() == null) {
            statement.W(6);
        } else {
            statement.i(6, otaFirmware.getFilePath());
        }

        if (otaFirmware.getCodes() == null) {
            statement.W(7);
        } else {
            statement.i(7, otaFirmware.getCodes());
        }

        if (otaFirmware.getFileMD5() == null) {
            statement.W(8);
        } else {
            statement.i(8, otaFirmware.getFileMD5());
        }
    }
}
