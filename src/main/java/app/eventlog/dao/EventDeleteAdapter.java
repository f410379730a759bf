/*
 * Room adapter that deletes rows from the event table by primary key: Room runs the query from
 * createQuery and calls bind once per entity to fill its single id placeholder.
 */
package app.eventlog.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltato.event.log.database.entity.EventEntity;

public final class EventDeleteAdapter extends EntityDeletionOrUpdateAdapter<EventEntity> {
    public EventDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `event` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, EventEntity entity) {
        sqlStatement.bindLong(1, entity.getId());
    }
}
