/*
 * Room adapter that deletes AppUseTime rows whose today column equals the entity's day, with
 * createQuery giving the statement and bind filling its one placeholder.
 */
package app.eventlog.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltato.event.log.database.entity.UseTimeEntity;

public final class UseTimeDeleteAdapter extends EntityDeletionOrUpdateAdapter<UseTimeEntity> {
    public UseTimeDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `AppUseTime` WHERE `today` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, UseTimeEntity useTimeEntity) {
        // A null day binds NULL, and because today = NULL is never true in SQL, such an entity
        // deletes no row.
        if (useTimeEntity.getToday() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, useTimeEntity.getToday());
        }
    }
}
