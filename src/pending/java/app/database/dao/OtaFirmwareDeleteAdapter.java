package app.database.dao;

import androidx.annotation.NonNull;

import com.taltato.database.entity.OTAFirmware;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

public final class OtaFirmwareDeleteAdapter extends e_2 {
    public OtaFirmwareDeleteAdapter(q_2 database) {
        super(database, 0);
    }

    @NonNull
    @Override
    public final String c() {
        // Rows are matched on address alone. Other fields of the passed entity are never read.
        return "DELETE FROM `ota_firmware_data` WHERE `address` = ?";
    }

    @Override
    public final void e(f_2 statement, Object firmware) {
        OTAFirmware otaFirmware = (OTAFirmware) firmware;
        if (otaFirmware.getAddress() == null) {
            statement.W(1);
        } else {
            statement.i(1, otaFirmware.getAddress());
        }
    }
}
