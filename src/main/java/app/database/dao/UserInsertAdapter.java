/*
 * Writes a User as one user row with twelve columns, binding each field to the placeholder in the
 * same position in the INSERT statement.
 */
package app.database.dao;

import com.taltato.database.entity.User;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// createQuery() supplies the SQL, bind() binds the entity's columns to the statement.
public final class UserInsertAdapter extends EntityInsertionAdapter<User> {
    /**
     * Built once by UserDaoImpl's constructor and used by its insert, which reads back the new row
     * id.
     */
    public UserInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * The column order here fixes the placeholder numbers used in bind(). Adding a column means
     * renumbering every later bind. OR IGNORE skips a row that clashes with an existing key.
     */
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `user` (`username`,`nickname`,`avatar`,`email`,`gender`,`loginType`,`password`,`login`,`defaultAvatarColor`,`nothingToken`,`thirdPartToken`,`mimiAnonymousId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Text fields bind NULL when null and their string otherwise. gender and defaultAvatarColor
     * are bound directly as longs with no null branch.
     */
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
        // email is stored here as a plain column. UserUpdateAdapter and UserDeleteByEmailAdapter
        // use it to find the row again.
        if (user.getEmail() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, user.getEmail());
        }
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
        // The boolean is stored as 1 or 0, which is what the login == 1 filter and the != 0 read
        // in UserDaoImpl expect.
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
    }
}
