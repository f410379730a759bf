package com.taltato.event.log.database;

import app.db.j_2;
import app.db.r_2;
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
 * statements and in g must all agree.
 */
public final class EventDatabase_Impl extends EventDatabase {
  public volatile EventLogDaoImpl _eventDao;

  @Override
  public final j_2 d() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the tables created in a and checked in g.
    return new j_2(this, shadowTablesMap, viewTables, "event", "AppUseTime",
        "product");
  }

  @Override
  public final h1.c_2 e(d1.c_2 config) {
    // Schema version 1
    final r_2 _openHelper = new r_2(config, new r_2.a_2(1) {
      @Override
      public final void a(h1.b_2 connection) {
        i1.c_2 database = (i1.c_2) connection;
        // id is the only nullable-free autoincrement key, and every other column is NOT NULL, so
        // inserts must supply all eight text and flag values.
        database.h("CREATE TABLE IF NOT EXISTS `event` (`project_name` TEXT NOT NULL, `event_timestamp` TEXT NOT NULL, `iot_device` TEXT NOT NULL, `app_info` TEXT NOT NULL, `event_id` TEXT NOT NULL, `event_name` TEXT NOT NULL, `event_params` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_is_behavior` INTEGER NOT NULL)");
        database.h("CREATE TABLE IF NOT EXISTS `AppUseTime` (`today` TEXT NOT NULL, `use_time` INTEGER NOT NULL, PRIMARY KEY(`today`))");
        database.h("CREATE TABLE IF NOT EXISTS `product` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        database.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE keeps a single identity row. The hash literal
        // must equal the first string passed to r_2 below.
        database.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f89fa15641ba6396962c0d67838e16ec')");
      }

      @Override
      public final void b(h1.b_2 connection) {
        i1.c_2 database = (i1.c_2) connection;
        // Only the three entity tables are dropped, and room_master_table is kept.
        database.h("DROP TABLE IF EXISTS `event`");
        database.h("DROP TABLE IF EXISTS `AppUseTime`");
        database.h("DROP TABLE IF EXISTS `product`");
        if (EventDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.f.size(); _i < _size; _i++) {
            // This only checks each entry of f for null; a null entry throws NullPointerException.
            Objects.requireNonNull(EventDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public final void c(h1.b_2 connection) {
        if (EventDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.f.size(); _i < _size; _i++) {
            Objects.requireNonNull(EventDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public final void d(h1.b_2 connection) {
        // The connection is stored before m runs and before the entries of f are called, in list
        // order.
        EventDatabase_Impl.this.a_5 = connection;
        EventDatabase_Impl.this.m(connection);
        if (EventDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = EventDatabase_Impl.this.f.size(); _i < _size; _i++) {
            EventDatabase_Impl.this.f.get(_i).a(connection);
          }
        }
      }

      @Override
      public final void f(h1.b_2 connection) {
        dm.d_2.u(connection);
      }

      @Override
      public final void e() {
      }

      // Compares the expected table layouts with the ones found in the database
      @Override
      public final r_2.b_2 g(h1.b_2 connection) {
        final HashMap<String, f1.a_2.a_3> _columnsEvent = new HashMap<String, f1.a_2.a_3>(9);
        // The fourth argument is 1 only for the primary-key column of each table: id, today and
        // name.
        _columnsEvent.put("project_name", new f1.a_2.a_3("project_name", "TEXT", true, 0, null, 1));
        _columnsEvent.put("event_timestamp", new f1.a_2.a_3("event_timestamp", "TEXT", true, 0, null, 1));
        _columnsEvent.put("iot_device", new f1.a_2.a_3("iot_device", "TEXT", true, 0, null, 1));
        _columnsEvent.put("app_info", new f1.a_2.a_3("app_info", "TEXT", true, 0, null, 1));
        _columnsEvent.put("event_id", new f1.a_2.a_3("event_id", "TEXT", true, 0, null, 1));
        _columnsEvent.put("event_name", new f1.a_2.a_3("event_name", "TEXT", true, 0, null, 1));
        _columnsEvent.put("event_params", new f1.a_2.a_3("event_params", "TEXT", true, 0, null, 1));
        _columnsEvent.put("id", new f1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("event_is_behavior", new f1.a_2.a_3("event_is_behavior", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEvent = new HashSet(0);
        final HashSet<f1.a_2.d_2> _indicesEvent = new HashSet<f1.a_2.d_2>(0);
        final f1.a_2 _infoEvent = new f1.a_2("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final f1.a_2 _existingEvent = f1.a_2.a(connection, "event");
        // Validation stops at the first mismatching table, so later tables are not compared. The
        // message carries both the expected and the found layouts.
        if (!_infoEvent.equals(_existingEvent)) {
          return new r_2.b_2(false, "event(com.taltato.event.log.database.entity.EventEntity).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        final HashMap<String, f1.a_2.a_3> _columnsAppUseTime = new HashMap<String, f1.a_2.a_3>(2);
        _columnsAppUseTime.put("today", new f1.a_2.a_3("today", "TEXT", true, 1, null, 1));
        _columnsAppUseTime.put("use_time", new f1.a_2.a_3("use_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAppUseTime = new HashSet(0);
        final HashSet<f1.a_2.d_2> _indicesAppUseTime = new HashSet<f1.a_2.d_2>(0);
        final f1.a_2 _infoAppUseTime = new f1.a_2("AppUseTime", _columnsAppUseTime, _foreignKeysAppUseTime, _indicesAppUseTime);
        final f1.a_2 _existingAppUseTime = f1.a_2.a(connection, "AppUseTime");
        if (!_infoAppUseTime.equals(_existingAppUseTime)) {
          return new r_2.b_2(false, "AppUseTime(com.taltato.event.log.database.entity.UseTimeEntity).\n"
                  + " Expected:\n" + _infoAppUseTime + "\n"
                  + " Found:\n" + _existingAppUseTime);
        }
        final HashMap<String, f1.a_2.a_3> _columnsProduct = new HashMap<String, f1.a_2.a_3>(1);
        _columnsProduct.put("name", new f1.a_2.a_3("name", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysProduct = new HashSet(0);
        final HashSet<f1.a_2.d_2> _indicesProduct = new HashSet<f1.a_2.d_2>(0);
        final f1.a_2 _infoProduct = new f1.a_2("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final f1.a_2 _existingProduct = f1.a_2.a(connection, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new r_2.b_2(false, "product(com.taltato.event.log.database.entity.ProductEntity).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Success is returned only when all three tables match.
        return new r_2.b_2(true, null);
      }
    }, "f89fa15641ba6396962c0d67838e16ec", "45cd31bef4d60767cc6c74699c4e7791");
    final h1.c_2.b_2.a_2 _builder = h1.c_2.b_2.a(config.a);
    _builder.b = config.b;
    _builder.c = _openHelper;
    final h1.c_2.b_2 _sqliteConfig = _builder.a();
    return config.c.d(_sqliteConfig);
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // EventLogDao is registered with an empty list of type converters.
    _typeConvertersMap.put(EventLogDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends o1.a_2>> h() {
    final HashSet<Class<? extends o1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends o1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<e1.a_2> f(
      Map<Class<? extends o1.a_2>, o1.a_2> autoMigrationSpecs) {
    // No migrations are supplied, which matches the empty set returned by h.
    return Arrays.asList(new e1.a_2[0]);
  }

  @Override
  public final EventLogDao eventDao() {
    // Double-checked locking: volatile on _eventDao makes the fast path see a fully built
    // instance. The lock ensures at most one EventLogDaoImpl per database.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventLogDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }
}
