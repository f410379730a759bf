/*
 * Deletes users matched by email alone. A null email binds NULL and matches no row.
 */
package app.database.dao;

import com.taltato.database.entity.User;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDeleteByEmailAdapter extends EntityDeletionOrUpdateAdapter<User> {
    public UserDeleteByEmailAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `user` WHERE `email` = ?";
    }

    /**
     * Only the email is bound. The other User fields play no part in which rows are deleted.
     */
    @Override
    public void bind(SupportSQLiteStatement sqliteStatement, User user) {
        if (user.getEmail() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, user.getEmail());
        }
    }
}
