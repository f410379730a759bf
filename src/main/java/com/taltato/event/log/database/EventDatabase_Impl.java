/*
 * Builds the Room database for the event log. createOpenHelper wraps a delegate that creates,
 * drops, opens and validates the schema, and hands it to the configured SQLite helper factory as
 * its callback. onOpen stores the connection, starts the invalidation tracker and notifies the
 * open callbacks. onValidateSchema compares expected table layouts with those read from the file.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums. eventDao
 * lazily creates one EventLogDaoImpl that all callers share.
 */
package com.taltato.event.log.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.eventlog.dao.EventLogDao;
import app.eventlog.dao.EventLogDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Schema version 1 with three tables: event, AppUseTime and product. The names here, in the CREATE
 * statements and in onValidateSchema must all agree.
 */
public final class EventDatabase_Impl extends EventDatabase {
  /**
   * Volatile, so the DAO written inside the synchronized block in eventDao is seen by threads that
   * read it on the unlocked fast path.
   */
  public volatile EventLogDaoImpl _eventDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables or views are tracked.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the tables created in createAllTables and checked in
    // onValidateSchema.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "event", "AppUseTime",
        "product");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase database) {
        // Only `id` is filled in automatically; every other column is NOT NULL and has no default,
        // so each insert must supply it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `event` (`project_name` TEXT NOT NULL, `event_timestamp` TEXT NOT NULL, `iot_device` TEXT NOT NULL, `app_info` TEXT NOT NULL, `event_id` TEXT NOT NULL, `event_name` TEXT NOT NULL, `event_params` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_is_behavior` INTEGER NOT NULL)");
        // `today` is the primary key, so there is at most one row per distinct `today` text.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AppUseTime` (`today` TEXT NOT NULL, `use_time` INTEGER NOT NULL, PRIMARY KEY(`today`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `product` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // RoomOpenHelper reads the stored identity hash from this table on open and compares it
        // with the hash it was given.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE keeps a single identity row. The hash literal
        // must equal the first string passed to RoomOpenHelper below.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f89fa15641ba6396962c0d67838e16ec')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase database) {
        // room_master_table is left in place; only the three data tables are dropped.
        database.execSQL("DROP TABLE IF EXISTS `event`");
        database.execSQL("DROP TABLE IF EXISTS `AppUseTime`");
        database.execSQL("DROP TABLE IF EXISTS `product`");
        if (EventDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // This only checks each entry of mCallbacks for null; a null entry throws NullPointerException.
            Objects.requireNonNull(EventDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase connection) {
        // Unlike onOpen, this calls no method on the callbacks.
        if (EventDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(EventDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase connection) {
        // The connection is stored before internalInitInvalidationTracker runs and before the
        // entries of mCallbacks are called, in list order.
        EventDatabase_Impl.this.mDatabase = connection;
        EventDatabase_Impl.this.internalInitInvalidationTracker(connection);
        if (EventDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // If a callback throws, the later callbacks in the list are not reached.
            EventDatabase_Impl.this.mCallbacks.get(_i).onOpen(connection);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase connection) {
        // Removes the full-text sync triggers through DBUtil before any migration step runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase connection) {
      }

      // Compares the expected table layouts with the ones found in the database
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(9);
        // The arguments are name, type, not-null true, primary-key position 0 (not a key column),
        // no default value, and createdFrom 1.
        _columnsEvent.put("project_name", new TableInfo.Column("project_name", "TEXT", true, 0, null, 1));
        _columnsEvent.put("event_timestamp", new TableInfo.Column("event_timestamp", "TEXT", true, 0, null, 1));
        _columnsEvent.put("iot_device", new TableInfo.Column("iot_device", "TEXT", true, 0, null, 1));
        _columnsEvent.put("app_info", new TableInfo.Column("app_info", "TEXT", true, 0, null, 1));
        _columnsEvent.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, 1));
        _columnsEvent.put("event_name", new TableInfo.Column("event_name", "TEXT", true, 0, null, 1));
        _columnsEvent.put("event_params", new TableInfo.Column("event_params", "TEXT", true, 0, null, 1));
        // Primary-key position 1 marks `id` as the first and only key column.
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("event_is_behavior", new TableInfo.Column("event_is_behavior", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(connection, "event");
        // Validation stops at the first table that differs. For example, if `event` matches but
        // AppUseTime lacks use_time, the result is false with the AppUseTime message, and
        // `product` is never read.
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "event(com.taltato.event.log.database.entity.EventEntity).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsAppUseTime = new HashMap<String, TableInfo.Column>(2);
        _columnsAppUseTime.put("today", new TableInfo.Column("today", "TEXT", true, 1, null, 1));
        _columnsAppUseTime.put("use_time", new TableInfo.Column("use_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUseTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUseTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUseTime = new TableInfo("AppUseTime", _columnsAppUseTime, _foreignKeysAppUseTime, _indicesAppUseTime);
        final TableInfo _existingAppUseTime = TableInfo.read(connection, "AppUseTime");
        if (!_infoAppUseTime.equals(_existingAppUseTime)) {
          return new RoomOpenHelper.ValidationResult(false, "AppUseTime(com.taltato.event.log.database.entity.UseTimeEntity).\n"
                  + " Expected:\n" + _infoAppUseTime + "\n"
                  + " Found:\n" + _existingAppUseTime);
        }
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(1);
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(connection, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product(com.taltato.event.log.database.entity.ProductEntity).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // This is reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f89fa15641ba6396962c0d67838e16ec", "45cd31bef4d60767cc6c74699c4e7791");
    // The RoomOpenHelper is set as the callback, so the SQLite helper's create, open and upgrade
    // events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, because the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `AppUseTime`");
      _db.execSQL("DELETE FROM `product`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This is in finally, so it runs even if a delete throws. The cursor from the query is
      // closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is still
      // open, such as when this is called within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // EventLogDao is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(EventLogDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No migrations are supplied, which matches the empty set returned by
    // getRequiredAutoMigrationSpecs.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final EventLogDao eventDao() {
    // Once the DAO exists it is returned without taking the lock.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        // The second check under the lock means two threads that both saw null still create only
        // one instance.
        if(_eventDao == null) {
          _eventDao = new EventLogDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }
}
