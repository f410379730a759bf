/*
 * Concrete Room database behind SmartVoiceDatabase, covering device_list, ota_firmware_data,
 * profile and widget_item. createOpenHelper wraps a RoomOpenHelper around a delegate that creates
 * these tables on a new file. On later opens the delegate checks the file's shape against expected
 * column maps through the shared validate helper, and on every open it stores the connection and
 * starts the invalidation tracker. Each DAO getter makes its implementation object lazily and
 * keeps it in a volatile field. clearAllTables empties all four tables in one transaction, then
 * compacts the file.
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

import app.database.dao.DeviceDao;
import app.database.dao.DeviceDaoImpl;
import app.database.dao.OtaFirmwareDao;
import app.database.dao.OtaFirmwareDaoImpl;
import app.database.dao.ProfileDao;
import app.database.dao.ProfileDaoImpl;
import app.database.dao.WidgetDao;
import app.database.dao.WidgetItemDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SmartVoiceDatabase_Impl extends SmartVoiceDatabase {
    /**
     * Volatile so the unlocked reads in the DAO getters see fully built instances.
     */
    public volatile DeviceDaoImpl deviceDao;
    /**
     * Each field is filled at most once by its getter below and then returned on every later call.
     */
    public volatile OtaFirmwareDaoImpl otaFirmwareDao;
    public volatile ProfileDaoImpl profileDao;
    public volatile WidgetItemDaoImpl widgetDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Writes to these four tables are reported to observers registered with the tracker; no
        // shadow tables or views are involved.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_list", "ota_firmware_data", "profile", "widget_item");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1, then the identity hash and the legacy hash. The first hash must equal the one
        // createAllTables stores, and a file whose stored hash matches neither is refused on open.
        SupportSQLiteOpenHelper.Callback _helperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Table and column names are the ones the DAO impls' statements use.
                db.execSQL("CREATE TABLE IF NOT EXISTS `device_list` (`name` TEXT NOT NULL, `address` TEXT NOT NULL, `avrcpPlay` INTEGER NOT NULL, `deviceVersion` TEXT NOT NULL, `modelId` TEXT, `sn` TEXT NOT NULL, `tipsShow` INTEGER NOT NULL, `guideShow` INTEGER NOT NULL, PRIMARY KEY(`address`))");
                // Keyed by address like device_list, so it holds one firmware record per device
                // address. fileSize and filePath are its only nullable columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ota_firmware_data` (`address` TEXT NOT NULL, `updateStatus` INTEGER NOT NULL, `fileSize` INTEGER, `serverVersion` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `filePath` TEXT, `codes` TEXT NOT NULL, `fileMD5` TEXT NOT NULL, PRIMARY KEY(`address`))");
                // profile is the only table with an AUTOINCREMENT key. address carries no unique
                // constraint, so several profiles can share one device.
                db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`name` TEXT NOT NULL, `address` TEXT NOT NULL, `data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // Column names mix snake_case (widget_app_id, model_id, widget_theme) with
                // camelCase widgetType. Each name has to match the one checked in onValidateSchema
                // exactly.
                db.execSQL("CREATE TABLE IF NOT EXISTS `widget_item` (`widget_app_id` INTEGER NOT NULL, `address` TEXT NOT NULL, `model_id` TEXT NOT NULL, `widget_theme` INTEGER NOT NULL, `widgetType` INTEGER NOT NULL, PRIMARY KEY(`widget_app_id`))");
                // A single row with id 42 holds the identity hash that RoomOpenHelper compares on
                // every open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Must stay identical to the first hash passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca033ba524b212ef710c1a6b3e910131')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the same four tables createAllTables makes. A destructive rebuild runs
                // this and then createAllTables, so every row is lost.
                db.execSQL("DROP TABLE IF EXISTS `device_list`");
                db.execSQL("DROP TABLE IF EXISTS `ota_firmware_data`");
                db.execSQL("DROP TABLE IF EXISTS `profile`");
                db.execSQL("DROP TABLE IF EXISTS `widget_item`");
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
                // The connection is stored before the invalidation tracker sets itself up on it,
                // and the callbacks come last so they see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null)
                    for (int i = 0, size = mCallbacks.size(); i < size; i++)
                        mCallbacks.get(i).onOpen(db);
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears Room's FTS content-sync triggers before migrations run; no table here is
                // FTS.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Mirrors DeviceItem. modelId is the only nullable column, matching its String?
                // type, and address, at primary-key position 1, is the whole key. DeviceItem's
                // Kotlin defaults are not SQL defaults, so every defaultValue is null.
                HashMap<String, TableInfo.Column> _columnsDeviceList = new HashMap<>(8);
                _columnsDeviceList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsDeviceList.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, 1));
                _columnsDeviceList.put("avrcpPlay", new TableInfo.Column("avrcpPlay", "INTEGER", true, 0, null, 1));
                _columnsDeviceList.put("deviceVersion", new TableInfo.Column("deviceVersion", "TEXT", true, 0, null, 1));
                _columnsDeviceList.put("modelId", new TableInfo.Column("modelId", "TEXT", false, 0, null, 1));
                _columnsDeviceList.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, 1));
                _columnsDeviceList.put("tipsShow", new TableInfo.Column("tipsShow", "INTEGER", true, 0, null, 1));
                _columnsDeviceList.put("guideShow", new TableInfo.Column("guideShow", "INTEGER", true, 0, null, 1));
                // Checking stops at the first table that does not match, so a bad device_list
                // hides any later mismatch.
                RoomOpenHelper.ValidationResult _result = validate(db, "device_list", "com.taltato.database.entity.DeviceItem", _columnsDeviceList);
                if (!_result.isValid) {
                    return _result;
                }
                HashMap<String, TableInfo.Column> _columnsOtaFirmware = new HashMap<>(8);
                _columnsOtaFirmware.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, 1));
                _columnsOtaFirmware.put("updateStatus", new TableInfo.Column("updateStatus", "INTEGER", true, 0, null, 1));
                _columnsOtaFirmware.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", false, 0, null, 1));
                _columnsOtaFirmware.put("serverVersion", new TableInfo.Column("serverVersion", "TEXT", true, 0, null, 1));
                _columnsOtaFirmware.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, 1));
                _columnsOtaFirmware.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
                _columnsOtaFirmware.put("codes", new TableInfo.Column("codes", "TEXT", true, 0, null, 1));
                _columnsOtaFirmware.put("fileMD5", new TableInfo.Column("fileMD5", "TEXT", true, 0, null, 1));
                _result = validate(db, "ota_firmware_data", "com.taltato.database.entity.OTAFirmware", _columnsOtaFirmware);
                if (!_result.isValid) {
                    return _result;
                }
                HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<>(4);
                _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsProfile.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsProfile.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                // id has notNull false yet primary-key position 1. It is declared INTEGER PRIMARY
                // KEY without NOT NULL, and SQLite assigns it when an insert leaves it null.
                _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _result = validate(db, "profile", "com.taltato.database.entity.ProfileItem", _columnsProfile);
                if (!_result.isValid) {
                    return _result;
                }
                HashMap<String, TableInfo.Column> _columnsWidgetItem = new HashMap<>(5);
                _columnsWidgetItem.put("widget_app_id", new TableInfo.Column("widget_app_id", "INTEGER", true, 1, null, 1));
                _columnsWidgetItem.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsWidgetItem.put("model_id", new TableInfo.Column("model_id", "TEXT", true, 0, null, 1));
                _columnsWidgetItem.put("widget_theme", new TableInfo.Column("widget_theme", "INTEGER", true, 0, null, 1));
                _columnsWidgetItem.put("widgetType", new TableInfo.Column("widgetType", "INTEGER", true, 0, null, 1));
                // The last table's result is returned as it is, whether valid or not.
                return validate(db, "widget_item", "com.taltato.database.entity.WidgetItem", _columnsWidgetItem);
            }
        }, "ca033ba524b212ef710c1a6b3e910131", "540553772134462f4c808b4558140fad");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_helperCallback);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    /**
     * Compares one live table with the expected columns; none of these tables has foreign keys or
     * indices.
     */
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String entity,
            HashMap<String, TableInfo.Column> columns) {
        // The expected TableInfo is built with empty foreign-key and index sets. For profile, for
        // example, it holds the four columns above, and TableInfo.read builds the same structure
        // from the file.
        TableInfo _info = new TableInfo(table, columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo _existing = TableInfo.read(db, table);
        if (!_info.equals(_existing)) {
            // The message names the table and its entity class and prints both shapes, so a
            // failure shows which columns differ.
            return new RoomOpenHelper.ValidationResult(false, table + "(" + entity + ").\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread applies whatever main-thread policy was set on the builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four DELETEs commit together or not at all. If any throws, endTransaction in
            // finally runs without setTransactionSuccessful and rolls back the rest.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `device_list`");
            _db.execSQL("DELETE FROM `ota_firmware_data`");
            _db.execSQL("DELETE FROM `profile`");
            _db.execSQL("DELETE FROM `widget_item`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint writes the log back into the database file. VACUUM is skipped
            // while an outer transaction is still open, since SQLite refuses VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // All four DAOs map to empty lists, so none of them needs a type converter.
        _typeConvertersMap.put(DeviceDao.class, Collections.emptyList());
        _typeConvertersMap.put(OtaFirmwareDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
        _typeConvertersMap.put(WidgetDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    // Each getter uses double-checked locking, so one DAO is made per database.
    @Override
    public final DeviceDao deviceDao() {
        if (deviceDao != null) {
            return deviceDao;
        }
        // The lock is this database object, which all four getters share, so one getter's first
        // call can briefly block another's.
        synchronized (this) {
            if (deviceDao == null) {
                deviceDao = new DeviceDaoImpl(this);
            }
            return deviceDao;
        }
    }

    @Override
    public final OtaFirmwareDao otaFirmwareDao() {
        if (otaFirmwareDao != null) {
            return otaFirmwareDao;
        }
        synchronized (this) {
            if (otaFirmwareDao == null) {
                otaFirmwareDao = new OtaFirmwareDaoImpl(this);
            }
            return otaFirmwareDao;
        }
    }

    @Override
    public final ProfileDao profileDao() {
        if (profileDao != null) {
            return profileDao;
        }
        synchronized (this) {
            if (profileDao == null) {
                profileDao = new ProfileDaoImpl(this);
            }
            return profileDao;
        }
    }

    @Override
    public final WidgetDao widgetDao() {
        if (widgetDao != null) {
            return widgetDao;
        }
        synchronized (this) {
            if (widgetDao == null) {
                // WidgetDao is backed by WidgetItemDaoImpl, which is why the field holds that
                // class.
                widgetDao = new WidgetItemDaoImpl(this);
            }
            return widgetDao;
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so this list and the required spec set below stay
        // empty.
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
