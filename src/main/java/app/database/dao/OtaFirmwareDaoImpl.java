/*
 * Reads and writes rows of the ota_firmware_data table as OTAFirmware entities through Room. The
 * constructor builds one insert, one delete and one update adapter on the shared RoomDatabase.
 * Each write method wraps its adapter call in a single transaction on that database, so a varargs
 * batch commits or rolls back as a whole. getByModel runs a pooled select by address and maps each
 * cursor row to an entity, and findByAddress delegates to it.
 */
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
    /**
     * The three adapters are created once here and reused by every later call on this DAO, all
     * bound to the same database whose transactions wrap them.
     */
    public OtaFirmwareDaoImpl(RoomDatabase database) {
        this.db = database;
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
            // All entities in the varargs array are inserted inside this one transaction. If any
            // insert throws, the rest are skipped and nothing from this call is kept.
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
            // handleMultiple runs the DELETE once per entity, matching on its address. The
            // affected-row count it returns is not used, so deleting an entity with no stored row
            // passes silently.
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
            // The UPDATE runs once per entity. An UPDATE OR ABORT conflict throws out of
            // handleMultiple and skips setTransactionSuccessful, so earlier updates in the same
            // call roll back too.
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
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from ota_firmware_data where `address` = ?", 1);
        // In SQL a comparison with NULL is never true, so a null address matches no row and the
        // method returns an empty list.
        if (address == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, address);
        }
        this.db.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(this.db, statement, false);
        ArrayList<OTAFirmware> result;
        try {
            // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is absent, which stops mapping before any row is read.
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int updateStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateStatus");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int serverVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverVersion");
            int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int codesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codes");
            int fileMD5Index = CursorUtil.getColumnIndexOrThrow(cursor, "fileMD5");
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String firmwareAddress = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                int updateStatus = cursor.getInt(updateStatusIndex);
                // fileSize is read into a boxed Long so a NULL column stays null instead of
                // becoming 0. updateStatus has no such check and is read as a plain int.
                Long fileSize = cursor.isNull(fileSizeIndex) ? null : Long.valueOf(cursor.getLong(fileSizeIndex));
                String serverVersion = cursor.isNull(serverVersionIndex) ? null : cursor.getString(serverVersionIndex);
                String downloadUrl = cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex);
                String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                String codes = cursor.isNull(codesIndex) ? null : cursor.getString(codesIndex);
                String fileMD5 = cursor.isNull(fileMD5Index) ? null : cursor.getString(fileMD5Index);
                OTAFirmware firmware = new OTAFirmware(firmwareAddress, updateStatus, fileSize, serverVersion, downloadUrl, filePath, codes, fileMD5);
                result.add(firmware);
            }
        } finally {
            // Cursor and statement are released in finally even if building an entity throws.
            cursor.close();
            statement.release();
        }
        return result;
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
