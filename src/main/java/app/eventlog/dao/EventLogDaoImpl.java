/*
 * Room-backed data access for two tables, event records and per-day app use time in AppUseTime.
 * Writes go through adapter objects built once in the constructor and reused, each wrapped in
 * beginTransaction, setTransactionSuccessful and endTransaction so that an exception rolls the
 * work back. Reads acquire a pooled RoomSQLiteQuery, look up cursor columns by name, and close the
 * cursor and release the query in finally. The object-valued event fields (device, app info,
 * params list) are stored as JSON text through one shared Gson holder and parsed back with type
 * tokens on read.
 */
package app.eventlog.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltato.event.log.database.entity.AppInfo;
import com.taltato.event.log.database.entity.EventEntity;
import com.taltato.event.log.database.entity.EventIotParams;
import com.taltato.event.log.database.entity.EventParams;
import com.taltato.event.log.database.entity.UseTimeEntity;

import app.log.tokens.AppInfoTypeToken;
import app.log.tokens.EventIotParamsTypeToken;
import app.log.tokens.EventParamsListTypeToken;
import app.log.tokens.GsonHolder;

import java.util.ArrayList;
import java.util.List;

public final class EventLogDaoImpl implements EventLogDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;
    public final UseTimeInsertAdapter __insertionAdapterOfUseTimeEntity;
    public final EventDeleteAdapter __deletionAdapterOfEventEntity;
    public final UseTimeDeleteAdapter __deletionAdapterOfUseTimeEntity;
    /**
     * One converter is shared by the insert binder and the read mapper, so events are written and
     * parsed with the same Gson instance settings.
     */
    public final GsonHolder jsonConverter = new GsonHolder();

    public EventLogDaoImpl(RoomDatabase database) {
        this.__db = database;
        new ProductInsertAdapter(database);
        // Anonymous insert adapter for events; bind fills the nine placeholders in the column
        // order of createQuery, so a change to either must be mirrored in the other.
        this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(database) {
            @Override
            public final void bind(SupportSQLiteStatement sqlStatement, EventEntity eventEntity) {
                // Nullable text columns bind SQL NULL explicitly rather than passing a null string
                // to bindString.
                if (eventEntity.getProject_name() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, eventEntity.getProject_name());
                }
                if (eventEntity.getEvent_timestamp() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, eventEntity.getEvent_timestamp());
                }
                GsonHolder gsonHolder = EventLogDaoImpl.this.jsonConverter;
                EventIotParams iot_device = eventEntity.getIot_device();
                // The JSON fields are bound with no null check; Gson's toJson turns a null object
                // into the text null, so the column holds that string rather than SQL NULL, and
                // parsing it back yields null again.
                String json = gsonHolder.getGson().toJson(iot_device);
                sqlStatement.bindString(3, json);
                GsonHolder appInfoConverter = EventLogDaoImpl.this.jsonConverter;
                AppInfo app_info = eventEntity.getApp_info();
                String appInfoJson = appInfoConverter.getGson().toJson(app_info);
                sqlStatement.bindString(4, appInfoJson);
                if (eventEntity.getEvent_id() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, eventEntity.getEvent_id());
                }
                if (eventEntity.getEvent_name() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, eventEntity.getEvent_name());
                }
                GsonHolder paramsConverter = EventLogDaoImpl.this.jsonConverter;
                List<EventParams> event_params = eventEntity.getEvent_params();
                String paramsJson = paramsConverter.getGson().toJson(event_params);
                sqlStatement.bindString(7, paramsJson);
                // Bound through nullif(?, 0) in the query: an id of 0 is stored as NULL, leaving
                // the key to the database, while an id of 42 is stored as 42.
                sqlStatement.bindLong(8, eventEntity.getId());
                // Booleans are stored as integers, 1 for true and 0 for false; the read path maps
                // any non-zero value back to true.
                sqlStatement.bindLong(9, eventEntity.getEvent_behavior() ? 1L : 0L);
            }

            @Override
            public final String createQuery() {
                // INSERT OR ABORT makes a constraint violation fail this statement and throw,
                // which then keeps the surrounding transaction from being marked successful.
                return "INSERT OR ABORT INTO `event` (`project_name`,`event_timestamp`,`iot_device`,`app_info`,`event_id`,`event_name`,`event_params`,`id`,`event_is_behavior`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
            }
        };
        this.__insertionAdapterOfUseTimeEntity = new UseTimeInsertAdapter(database);
        this.__deletionAdapterOfEventEntity = new EventDeleteAdapter(database);
        this.__deletionAdapterOfUseTimeEntity = new UseTimeDeleteAdapter(database);
    }

    @Override
    public final UseTimeEntity getUseTime(String today) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AppUseTime WHERE today = ?", 1);
        statement.bindString(1, today);
        RoomDatabase database = this.__db;
        // Throws if called while a suspending (coroutine) transaction is active, where this
        // blocking query is not allowed.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            // getColumnIndexOrThrow throws when the column is absent, so a schema mismatch fails
            // loudly instead of reading the wrong index.
            int todayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "today");
            int useTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "use_time");
            UseTimeEntity useTimeEntity = null;
            if (cursor.moveToFirst()) {
                String day = cursor.isNull(todayIndex) ? null : cursor.getString(todayIndex);
                long useTime = cursor.getLong(useTimeIndex);
                useTimeEntity = new UseTimeEntity(day, useTime);
            }
            return useTimeEntity;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void insertEvent(final EventEntity eventEntity) {
        this.__db.beginTransaction();
        try {
            insertEventInternal(eventEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEvents(final List<EventEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfEventEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List<EventEntity> getEventsByUploaded(boolean isBehavior) {
        String appInfoJson;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM event where event_is_behavior =? limit 100", 1);
        statement.bindLong(1, isBehavior ? 1L : 0L);
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            int projectNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "project_name");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_timestamp");
            int iotDeviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iot_device");
            int appInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_info");
            int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_name");
            int eventParamsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_params");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // All column indexes are resolved by name once before the loop, so the per-row reads
            // do not depend on the table's column order.
            int behaviorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_is_behavior");
            // Presized to the row count, which the limit keeps at 100 or fewer.
            ArrayList<EventEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String projectName = cursor.isNull(projectNameIndex) ? null : cursor.getString(projectNameIndex);
                String eventTimestamp = cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex);
                String iotDeviceJson = cursor.isNull(iotDeviceIndex) ? null : cursor.getString(iotDeviceIndex);
                GsonHolder gsonHolder = this.jsonConverter;
                EventIotParamsTypeToken eventIotParamsTypeToken = new EventIotParamsTypeToken();
                // A NULL column gives a null string, and Gson's fromJson returns null for null
                // input, so a missing device becomes a null field rather than an error.
                EventIotParams eventIotParams = (EventIotParams) gsonHolder.getGson().fromJson(iotDeviceJson, eventIotParamsTypeToken.getType());
                if (cursor.isNull(appInfoIndex)) {
                    appInfoJson = null;
                } else {
                    appInfoJson = cursor.getString(appInfoIndex);
                }
                GsonHolder appInfoConverter = this.jsonConverter;
                AppInfoTypeToken appInfoTypeToken = new AppInfoTypeToken();
                AppInfo appInfo = (AppInfo) appInfoConverter.getGson().fromJson(appInfoJson, appInfoTypeToken.getType());
                String eventId = cursor.isNull(eventIdIndex) ? null : cursor.getString(eventIdIndex);
                String eventName = cursor.isNull(eventNameIndex) ? null : cursor.getString(eventNameIndex);
                String eventParamsJson = cursor.isNull(eventParamsIndex) ? null : cursor.getString(eventParamsIndex);
                GsonHolder paramsConverter = this.jsonConverter;
                EventParamsListTypeToken eventParamsListTypeToken = new EventParamsListTypeToken();
                Object eventParams = paramsConverter.getGson().fromJson(eventParamsJson, eventParamsListTypeToken.getType());
                // id and the behaviour flag are not constructor arguments, so they are set after
                // construction from their own columns.
                EventEntity eventEntity = new EventEntity(projectName, eventTimestamp, eventIotParams, appInfo, eventId, eventName, (List) eventParams);
                eventEntity.setId(cursor.getLong(idIndex));
                eventEntity.setEvent_behavior(cursor.getInt(behaviorIndex) != 0);
                arrayList.add(eventEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void updateUseTime(final UseTimeEntity useTimeEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUseTimeEntity.insert(useTimeEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertUseTime(final UseTimeEntity useTimeEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUseTimeEntity.insert(useTimeEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final int getEventCount() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM event", 0);
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final List<UseTimeEntity> getAllUseTimes() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AppUseTime", 0);
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            int todayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "today");
            int useTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "use_time");
            ArrayList<UseTimeEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new UseTimeEntity(cursor.isNull(todayIndex) ? null : cursor.getString(todayIndex), cursor.getLong(useTimeIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Inserts one event through the anonymous adapter; a constraint failure throws out of insert,
     * skips setTransactionSuccessful, and endTransaction then rolls the insert back.
     */
    public final void insertEventInternal(final EventEntity eventEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfEventEntity.insert(eventEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
