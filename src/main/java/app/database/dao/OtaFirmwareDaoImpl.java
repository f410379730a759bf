package app.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import com.taltato.database.entity.OTAFirmware;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public final class OtaFirmwareDaoImpl implements OtaFirmwareDao {
    public OtaFirmwareDaoImpl(RoomDatabase database) {
        this.db = database;
        // All three adapters are built on the same database passed to the constructor.
        this.insertAdapter = new OtaFirmwareInsertAdapter(database);
        this.deleteAdapter = new OtaFirmwareDeleteAdapter(database);
        this.updateAdapter = new OtaFirmwareUpdateAdapter(database);
    }

    public final RoomDatabase db;
    public final OtaFirmwareInsertAdapter insertAdapter;
    public final OtaFirmwareDeleteAdapter deleteAdapter;
    public final OtaFirmwareUpdateAdapter updateAdapter;

    @Override
    public final void insert(OTAFirmware... firmware) {
        // Each write runs assertNotSuspendingTransaction() and beginTransaction() first, then the
        // adapter. setTransactionSuccessful() runs only when the adapter returns without throwing,
        // and endTransaction() runs in finally either way.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(firmware);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final void delete(OTAFirmware... firmware) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deleteAdapter.handleMultiple(firmware);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final void update(OTAFirmware... firmware) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(firmware);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @NonNull
    @Override
    public final List<OTAFirmware> getByModel(String address) {
        // The query takes one parameter, the address. A null address takes the bindNull(1) branch
        // instead of binding a string.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ota_firmware_data where `address` = ?", 1);
        if (address == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, address);
        }
        this.db.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(this.db, query, false);
        ArrayList<OTAFirmware> result2;
        try {
            // Column indexes are looked up by name, so the read does not depend on the table's
            // column order.
            int columnAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int columnUpdateStatus = CursorUtil.getColumnIndexOrThrow(cursor, "updateStatus");
            int columnFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int columnServerVersion = CursorUtil.getColumnIndexOrThrow(cursor, "serverVersion");
            int columnDownloadUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int columnFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int columnCodes = CursorUtil.getColumnIndexOrThrow(cursor, "codes");
            int columnFileMD5 = CursorUtil.getColumnIndexOrThrow(cursor, "fileMD5");
            // The list is sized from the row count. An address with no rows yields an empty list,
            // never null.
            result2 = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String firmware1 = cursor.isNull(columnAddress) ? null : cursor.getString(columnAddress);
                // updateStatus is the only column read without an isNull check.
                int firmware2 = cursor.getInt(columnUpdateStatus);
                Long firmware3 = cursor.isNull(columnFileSize) ? null : Long.valueOf(cursor.getLong(columnFileSize));
                String firmware4 = cursor.isNull(columnServerVersion) ? null : cursor.getString(columnServerVersion);
                String firmware5 = cursor.isNull(columnDownloadUrl) ? null : cursor.getString(columnDownloadUrl);
                String firmware6 = cursor.isNull(columnFilePath) ? null : cursor.getString(columnFilePath);
                String firmware7 = cursor.isNull(columnCodes) ? null : cursor.getString(columnCodes);
                String firmware8 = cursor.isNull(columnFileMD5) ? null : cursor.getString(columnFileMD5);
                OTAFirmware firmware = new OTAFirmware(firmware1, firmware2, firmware3, firmware4, firmware5, firmware6, firmware7, firmware8);
                result2.add(firmware);
            }
        } finally {
            // Cursor and query are released in finally even if building an entity throws.
            cursor.close();
            query.release();
        }
        return result2;
    }

    /**
     * getByModel already selects by address, so both lookups run the same query.
     */
    @NonNull
    @Override
    public final List<OTAFirmware> findByAddress(String address) {
        return getByModel(address);
    }
}
