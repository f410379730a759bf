package app.eventlog.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltato.event.log.database.entity.UseTimeEntity;

import app.db.e_2;

public final class UseTimeDeleteAdapter extends e_2 {
    public UseTimeDeleteAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `AppUseTime` WHERE `today` = ?";
    }

    @Override
    public final void e(SupportSQLiteStatement sqlStatement, Object entity) {
        UseTimeEntity useTimeEntity = (UseTimeEntity) entity;
        // A null day binds NULL, and `today` = NULL is never true in SQL, so such an entity
        // deletes no row.
        if (useTimeEntity.getToday() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, useTimeEntity.getToday());
        }
    }
}
