/*
 * Updates a profile's data column, locating the row by its id.
 */
package app.database.dao;

import com.taltato.database.entity.ProfileData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProfileDataUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProfileData> {
    /**
     * Parameters 1 and 3 both take getId(), so the row keeps its id. For example, id 7 with data x
     * runs SET id = 7, data = 'x' WHERE id = 7. A null id matches no row and updates nothing.
     */
    @Override
    public void bind(SupportSQLiteStatement sqliteStatement, ProfileData profileData) {
        if (profileData.getId() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindLong(1, profileData.getId().longValue());
        }
        if (profileData.getData() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, profileData.getData());
        }
        if (profileData.getId() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindLong(3, profileData.getId().longValue());
        }
    }

    public ProfileDataUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `profile` SET `id` = ?,`data` = ? WHERE `id` = ?";
    }
}
