/*
 * Renames a profile, locating the row by its id and rewriting its name.
 */
package app.database.dao;

import com.taltato.database.entity.ProfileName;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProfileNameUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProfileName> {
    /**
     * Parameters 1 and 3 both take getId(), so the id is written back unchanged. For example, id 3
     * with name Home runs SET id = 3, name = 'Home' WHERE id = 3. A null id matches no row, so
     * nothing is renamed.
     */
    @Override
    public void bind(SupportSQLiteStatement sqliteStatement, ProfileName profileName) {
        if (profileName.getId() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindLong(1, profileName.getId().longValue());
        }
        if (profileName.getName() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, profileName.getName());
        }
        if (profileName.getId() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindLong(3, profileName.getId().longValue());
        }
    }

    public ProfileNameUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `profile` SET `id` = ?,`name` = ? WHERE `id` = ?";
    }
}
