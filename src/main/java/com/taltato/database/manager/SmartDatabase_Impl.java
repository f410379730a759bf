/*
 * Concrete Room database behind SmartDatabase: it declares the Device and WidgetsID tables, checks
 * an opened file against that shape and hands out one DeviceWidgetDaoImpl. createOpenHelper wraps
 * a RoomOpenHelper around an inner delegate. The delegate's createAllTables runs when the file is
 * first made, and its onOpen runs on every open, storing the connection and starting the
 * invalidation tracker before any registered callback sees it. The CREATE statements, the identity
 * hash they store and the column maps in onValidateSchema describe one schema and have to change
 * together, or opening fails.
 */
package com.taltato.database.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.widget.db.DeviceWidgetDao;
import app.widget.db.DeviceWidgetDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SmartDatabase_Impl extends SmartDatabase {
    /**
     * Volatile so the unlocked read in the DAO getter sees a fully built instance.
     */
    public volatile DeviceWidgetDaoImpl deviceWidgetDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Writes to the two named tables are reported to observers registered with the tracker;
        // there are no shadow tables or views, so both maps stay empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Device", "WidgetsID");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 goes to the delegate. The two strings after it are the identity hash
        // and the legacy hash, and RoomOpenHelper rejects a file whose stored hash matches
        // neither.
        SupportSQLiteOpenHelper.Callback _helperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Every name is quoted with backticks; `delete` is an SQL keyword and would not
                // parse as a bare column name. address is the primary key, so the table holds at
                // most one row per address.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`name` TEXT NOT NULL, `address` TEXT NOT NULL, `colorType` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `date` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `connected` INTEGER NOT NULL, `deviceVersion` TEXT NOT NULL, PRIMARY KEY(`address`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetsID` (`appWidgetId` INTEGER NOT NULL, `address` TEXT NOT NULL, `deviceColor` INTEGER NOT NULL, `widgetTheme` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
                // room_master_table holds a single row, id 42, and RoomOpenHelper reads its
                // identity_hash on open to detect a schema change.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Must stay identical to the first hash passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '274abff0ecee9cf53bc7d3e3572a9f5f')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the same two tables createAllTables makes; a destructive rebuild runs this
                // before creating them again.
                db.execSQL("DROP TABLE IF EXISTS `Device`");
                db.execSQL("DROP TABLE IF EXISTS `WidgetsID`");
                if (mCallbacks != null)
                    for (int i = 0, size = mCallbacks.size(); i < size; i++)
                        Objects.requireNonNull(mCallbacks.get(i));
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null)
                    for (int i = 0, size = mCallbacks.size(); i < size; i++)
                        Objects.requireNonNull(mCallbacks.get(i));
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker starts on this connection, and the callbacks
                // run last, so they see a fully prepared database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null)
                    for (int i = 0, size = mCallbacks.size(); i < size; i++)
                        mCallbacks.get(i).onOpen(db);
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers before migrations; neither table here
                // is declared as FTS.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // In each Column the third argument is NOT NULL, which is true for all nine, and
                // the fourth is the position in the primary key, 0 when outside it. address, with
                // 1, is therefore the whole key.
                HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<>(9);
                _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsDevice.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, 1));
                _columnsDevice.put("colorType", new TableInfo.Column("colorType", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("connected", new TableInfo.Column("connected", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("deviceVersion", new TableInfo.Column("deviceVersion", "TEXT", true, 0, null, 1));
                TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, new HashSet<>(0), new HashSet<>(0));
                TableInfo _existingDevice = TableInfo.read(db, "Device");
                // TableInfo equality covers columns and foreign keys, so an extra column, a
                // changed type or a lost NOT NULL in the file fails here. The message prints the
                // expected and found shapes side by side.
                if (!_infoDevice.equals(_existingDevice)) {
                    return new RoomOpenHelper.ValidationResult(false, "Device(com.taltato.database.old.entity.Device).\n"
                            + " Expected:\n" + _infoDevice + "\n"
                            + " Found:\n" + _existingDevice);
                }
                HashMap<String, TableInfo.Column> _columnsWidgetsID = new HashMap<>(4);
                // appWidgetId is the key of WidgetsID, so each widget id maps to exactly one
                // address.
                _columnsWidgetsID.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, 1));
                _columnsWidgetsID.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsWidgetsID.put("deviceColor", new TableInfo.Column("deviceColor", "INTEGER", true, 0, null, 1));
                _columnsWidgetsID.put("widgetTheme", new TableInfo.Column("widgetTheme", "INTEGER", true, 0, null, 1));
                TableInfo _infoWidgetsID = new TableInfo("WidgetsID", _columnsWidgetsID, new HashSet<>(0), new HashSet<>(0));
                TableInfo _existingWidgetsID = TableInfo.read(db, "WidgetsID");
                if (!_infoWidgetsID.equals(_existingWidgetsID)) {
                    return new RoomOpenHelper.ValidationResult(false, "WidgetsID(com.taltato.database.old.entity.WidgetsID).\n"
                            + " Expected:\n" + _infoWidgetsID + "\n"
                            + " Found:\n" + _existingWidgetsID);
                }
                // Reached only when both tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "274abff0ecee9cf53bc7d3e3572a9f5f", "2df7bd7f8643153efadca990ccf50e2a");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_helperCallback);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Both DELETEs share one transaction. If either throws, setTransactionSuccessful is
        // skipped and endTransaction in finally rolls both back.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Device`");
            _db.execSQL("DELETE FROM `WidgetsID`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint folds the write-ahead log into the main file. VACUUM runs only when
            // no transaction is still open on this connection, because SQLite rejects VACUUM
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // DeviceWidgetDao is listed with an empty list, so it needs no type converters.
        _typeConvertersMap.put(DeviceWidgetDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * SmartDatabase.deviceWidgetDao() is internal in Kotlin, so on the JVM it carries the module
     * name suffix and is overridden under that name.
     */
    @Override
    public final DeviceWidgetDao deviceWidgetDao$smartcenter() {
        // Double-checked locking: the unlocked check is the fast path, and the second check under
        // the lock on this database stops two threads from both building a DAO, so every caller
        // gets the same DeviceWidgetDaoImpl.
        if (deviceWidgetDao != null) {
            return deviceWidgetDao;
        } else {
            synchronized (this) {
                if (deviceWidgetDao == null) {
                    deviceWidgetDao = new DeviceWidgetDaoImpl(this);
                }
                return deviceWidgetDao;
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so this list and the spec set below are empty.
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
