/*
 * Overwrites all twelve columns of a user row found by email, with the same column order and null
 * handling as the insert.
 */
package app.database.dao;

import com.taltato.database.entity.User;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter<User> {
    public UserUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation throws and undoes this statement. In
        // UserDaoImpl.update that throw skips the transaction's success mark.
        return "UPDATE OR ABORT `user` SET `username` = ?,`nickname` = ?,`avatar` = ?,`email` = ?,`gender` = ?,`loginType` = ?,`password` = ?,`login` = ?,`defaultAvatarColor` = ?,`nothingToken` = ?,`thirdPartToken` = ?,`mimiAnonymousId` = ? WHERE `email` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement sqliteStatement, User user) {
        if (user.getUserName() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, user.getUserName());
        }
        if (user.getNickName() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, user.getNickName());
        }
        if (user.getAvatar() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, user.getAvatar());
        }
        if (user.getEmail() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, user.getEmail());
        }
        // gender and defaultAvatarColor have no null branch and are bound straight as longs.
        sqliteStatement.bindLong(5, user.getGender());
        if (user.getLoginType() == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, user.getLoginType());
        }
        if (user.getPassword() == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, user.getPassword());
        }
        // The flag is written as 1 or 0, keeping the login == 1 lookup in UserDaoImpl in step.
        sqliteStatement.bindLong(8, user.getLogin() ? 1L : 0L);
        sqliteStatement.bindLong(9, user.getDefaultAvatarColor());
        if (user.getNothingToken() == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindString(10, user.getNothingToken());
        }
        if (user.getThirdPartToken() == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindString(11, user.getThirdPartToken());
        }
        if (user.getMimiAnonymousId() == null) {
            sqliteStatement.bindNull(12);
        } else {
            sqliteStatement.bindString(12, user.getMimiAnonymousId());
        }
        // Placeholder 13 is the WHERE key. It must stay last, after the twelve SET values in the
        // order of createQuery().
        if (user.getEmail() == null) {
            // A null email binds NULL here, email = NULL matches no row, and UserDaoImpl.update
            // then returns 0.
            sqliteStatement.bindNull(13);
        } else {
            sqliteStatement.bindString(13, user.getEmail());
        }
    }
}
