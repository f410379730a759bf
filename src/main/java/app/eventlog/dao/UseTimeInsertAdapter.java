/*
 * Room adapter that writes one AppUseTime row per entity, binding the day and its use time. With
 * INSERT OR REPLACE, when today carries a unique or primary key constraint, writing an existing
 * day deletes the old row and stores the new one instead of failing.
 */
package app.eventlog.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltato.event.log.database.entity.UseTimeEntity;

public final class UseTimeInsertAdapter extends EntityInsertionAdapter<UseTimeEntity> {
    public UseTimeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `AppUseTime` (`today`,`use_time`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, UseTimeEntity useTimeEntity) {
        if (useTimeEntity.getToday() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, useTimeEntity.getToday());
        }
        // Use time is bound as a 64-bit integer, so the full long range is kept.
        sqlStatement.bindLong(2, useTimeEntity.getUseTime());
    }
}
