package app.database.dao;

import androidx.annotation.NonNull;

import com.taltato.database.entity.OTAFirmware;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

public final class OtaFirmwareUpdateAdapter extends e_2 {
    public OtaFirmwareUpdateAdapter(q_2 database) {
        super(database, 0);
    }

    @NonNull
    @Override
    public final String c() {
        // OR ABORT: a constraint violation fails this statement and undoes its changes, while
        // earlier statements in the transaction are kept.
        return "UPDATE OR ABORT `ota_firmware_data` SET `address` = ?,`updateStatus` = ?,`fileSize` = ?,`serverVersion` = ?,`downloadUrl` = ?,`filePath` = ?,`codes` = ?,`fileMD5` = ? WHERE `address` = ?";
    }

    @Override
    public final void e(f_2 statement, Object firmware) {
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

        // The WHERE key is bound from the same getAddress as parameter 1, so an update can never
        // move a row to another address. It only rewrites fields of the row already holding that
        // address.
        if (otaFirmware.getAddress() == null) {
            statement.W(9);
        } else {
            statement.i(9, otaFirmware.getAddress());
        }
    }
}
