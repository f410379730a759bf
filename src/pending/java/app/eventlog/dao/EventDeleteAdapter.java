package app.eventlog.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltato.event.log.database.entity.EventEntity;

import app.db.e_2;

public final class EventDeleteAdapter extends e_2 {
    public EventDeleteAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `event` WHERE `id` = ?";
    }

    @Override
    public final void e(SupportSQLiteStatement sqlStatement, Object entity) {
        // Rows are matched on id alone and every other field of the entity is ignored. An
        // unmatched id deletes nothing.
        sqlStatement.bindLong(1, ((EventEntity) entity).getId());
    }
}
