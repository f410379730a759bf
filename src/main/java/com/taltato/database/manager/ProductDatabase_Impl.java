/*
 * Implements a Room database that holds one `product` table, keyed by modeId, and exposes it
 * through one DAO. createOpenHelper wraps a RoomOpenHelper whose delegate creates the schema at
 * version 1, validates it on open and runs the registered open callbacks. The identity hash
 * written into room_master_table on creation is the same string passed to RoomOpenHelper, which
 * compares the two when an existing file is opened. onOpen keeps the database handle and starts
 * the invalidation tracker, which watches only `product`. productDao hands every caller one lazily
 * built ProductDaoImpl, and clearAllTables empties the table and then compacts the file.
 */
package com.taltato.database.manager;

import app.database.dao.ProductDao;
import app.database.dao.ProductDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ProductDatabase_Impl extends ProductDatabase {
    /**
     * Volatile so that the unlocked first read in productDao sees a reference written completely
     * by another thread.
     */
    public volatile ProductDaoImpl productDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The shadow-table and view maps are empty, so only writes to `product` are reported to
        // observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 goes to the delegate, and the two hash strings passed after it are what
        // RoomOpenHelper checks against the stored identity row.
        SupportSQLiteOpenHelper.Callback _helperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // modeId is the only NOT NULL column and the sole primary key, so two rows with
                // the same modeId conflict, while every other column may hold null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`name` TEXT, `value` TEXT, `picture` TEXT, `modeId` TEXT NOT NULL, `categoryId` TEXT, `label` TEXT, PRIMARY KEY(`modeId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 holds the schema identity hash, and INSERT OR REPLACE keeps
                // exactly one such row even if creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '815be2449415236308286fe1db564db3')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `product`");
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
                // The handle is stored before the tracker and the user callbacks run, so both can
                // already use the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null)
                    for (int i = 0, size = mCallbacks.size(); i < size; i++)
                        mCallbacks.get(i).onOpen(db);
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's FTS sync triggers are dropped before any migration step runs, so they
                // cannot fire against tables being changed.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // These columns are what the entity expects: name, SQL type, notNull, position in
                // the primary key (1 for modeId, 0 for the rest), no default, and where the column
                // came from.
                HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<>(6);
                _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsProduct.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                _columnsProduct.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
                _columnsProduct.put("modeId", new TableInfo.Column("modeId", "TEXT", true, 1, null, 1));
                _columnsProduct.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                _columnsProduct.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesProduct = new HashSet<>(0);
                TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
                TableInfo _existingProduct = TableInfo.read(db, "product");
                // Any difference in columns, types, nullability, keys, foreign keys or indices
                // fails validation, and the message prints both the expected and the found layout.
                if (!_infoProduct.equals(_existingProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "product(com.taltato.database.entity.ProductItem).\n"
                            + " Expected:\n" + _infoProduct + "\n"
                            + " Found:\n" + _existingProduct);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "815be2449415236308286fe1db564db3", "2790cdd8ba51e4abfd67c33e8cb68d4a");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_helperCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }


    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the delete and the VACUUM can block for a
        // long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete is kept only if setTransactionSuccessful is reached; an exception from
            // execSQL makes endTransaction roll it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `product`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves WAL pages into the main file before compacting. VACUUM
            // cannot run inside a transaction, so it is skipped when this call sits inside an
            // outer transaction that is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // ProductDao is listed with no type converters.
        _typeConvertersMap.put(ProductDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final ProductDao productDao() {
        // Double-checked locking: the fast path returns without taking the lock, and the second
        // null check inside the lock means two racing threads still create only one
        // ProductDaoImpl.
        if (productDao != null) {
            return productDao;
        } else {
            synchronized (this) {
                if (productDao == null) {
                    productDao = new ProductDaoImpl(this);
                }
                return productDao;
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations exist, so the given spec map is not consulted.
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Likewise, no auto-migration spec classes have to be supplied.
        return new HashSet<>();
    }
}
