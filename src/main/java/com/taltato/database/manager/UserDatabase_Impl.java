/*
 * Implements the Room database for a single `user` table at schema version 3. Room calls
 * createOpenHelper, whose delegate creates the table and stamps the identity hash on first
 * creation, checks the live schema against the expected one when opening, and, once open, stores
 * the database and starts invalidation tracking. The tracker watches only `user`. The DAO is built
 * lazily and shared, and clearAllTables empties the table and then compacts the file.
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

import app.database.dao.UserDao;
import app.database.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Volatile so the unsynchronized first read in userDao sees a fully built instance published
     * by another thread.
     */
    public volatile UserDaoImpl userDaoImpl;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only the `user` table is tracked; the maps are empty because there are no FTS shadow
        // tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "user");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 3 is the schema version, and the two hashes passed at the end are compared with the
        // hash stored in room_master_table to detect a schema change.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // email is the primary key, and every column is NOT NULL, so an insert with any
                // null field is rejected by SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`username` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `email` TEXT NOT NULL, `gender` INTEGER NOT NULL, `loginType` TEXT NOT NULL, `password` TEXT NOT NULL, `login` INTEGER NOT NULL, `defaultAvatarColor` INTEGER NOT NULL, `nothingToken` TEXT NOT NULL, `thirdPartToken` TEXT NOT NULL, `mimiAnonymousId` TEXT NOT NULL, PRIMARY KEY(`email`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash; this string must match the first hash passed to
                // RoomOpenHelper or later opens treat the schema as changed.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ea9730360fb4e3d5c069df0342e0039')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // Each registered callback is only checked for null here, so a null entry throws
                // NullPointerException.
                List callbacks = UserDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(UserDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List callbacks = UserDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(UserDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Order matters: the database is stored and tracking initialised before callbacks
                // run, so callbacks see a ready instance.
                UserDatabase_Impl.this.mDatabase = db;
                UserDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = UserDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        UserDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops FTS sync triggers so a migration can alter tables without stale triggers
                // firing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The Column arguments are name, type, notNull, primary-key position, default and
                // origin; only email has position 1, which marks it as the single-column primary
                // key.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(12);
                columns.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                columns.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                columns.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                columns.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
                columns.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
                columns.put("loginType", new TableInfo.Column("loginType", "TEXT", true, 0, null, 1));
                columns.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                columns.put("login", new TableInfo.Column("login", "INTEGER", true, 0, null, 1));
                columns.put("defaultAvatarColor", new TableInfo.Column("defaultAvatarColor", "INTEGER", true, 0, null, 1));
                columns.put("nothingToken", new TableInfo.Column("nothingToken", "TEXT", true, 0, null, 1));
                columns.put("thirdPartToken", new TableInfo.Column("thirdPartToken", "TEXT", true, 0, null, 1));
                columns.put("mimiAnonymousId", new TableInfo.Column("mimiAnonymousId", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("user", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(db, "user");
                // A mismatch in any column, key or index returns a failed result carrying both
                // descriptions, which makes Room refuse to open the database.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "user(com.taltato.database.entity.User).\n Expected:\n" + expected
                            + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3ea9730360fb4e3d5c069df0342e0039", "47acf33738771377bf0b3cff7fc329e7");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(callback);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        // The helper is built from the context, the database name and the Room callback, with the
        // factory chosen in the configuration.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so schema changes rely on manual migrations or
        // destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so it commits as a single step.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after endTransaction so the WAL contents reach the main file,
            // and VACUUM is skipped inside an outer transaction because SQLite forbids it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        // The DAO declares no required type converters.
        map.put(UserDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final UserDao userDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check stops two threads each creating one.
        if (this.userDaoImpl != null) {
            return this.userDaoImpl;
        }
        synchronized (this) {
            if (this.userDaoImpl == null) {
                this.userDaoImpl = new UserDaoImpl(this);
            }
            return this.userDaoImpl;
        }
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, matching the empty migration list.
        return new HashSet<>();
    }
}
