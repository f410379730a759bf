/*
 * Deletes profiles by id. Each ProfileId binds its id to the single placeholder, and the rows
 * removed add up into ProfileDaoImpl.delete's count.
 */
package app.database.dao;

import com.taltato.database.entity.ProfileId;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProfileDeleteAdapter extends EntityDeletionOrUpdateAdapter<ProfileId> {
    @Override
    public void bind(SupportSQLiteStatement sqliteStatement, ProfileId profileId) {
        // A null id binds NULL, and id = NULL matches no row, so that entry deletes nothing.
        if (profileId.getId() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindLong(1, profileId.getId().longValue());
        }
    }

    public ProfileDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `profile` WHERE `id` = ?";
    }
}
