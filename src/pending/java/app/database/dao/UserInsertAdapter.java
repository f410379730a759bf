package app.database.dao;

import com.taltato.database.entity.User;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

// c() supplies the SQL, e() binds the entity's columns to the statement.
public final class UserInsertAdapter extends e_2 {
    public UserInsertAdapter(q_2 database) {
        super(database, 1);
    }

    /**
     * The column order here fixes the placeholder numbers used in e(). Adding a column means
     * renumbering every later bind. OR IGNORE skips a row that clashes with an existing key.
     */
    @Override
    public String c() {
        return "INSERT OR IGNORE INTO `user` (`username`,`nickname`,`avatar`,`email`,`gender`,`loginType`,`password`,`login`,`defaultAvatarColor`,`nothingToken`,`thirdPartToken`,`mimiAnonymousId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Twelve 1-based placeholders. Text fields are checked for null first, while the three
     * primitive fields are bound directly.
     */
    @Override
    public void e(f_2 sqliteStatement, Object obj) {
        User user = (User) obj;
        if (user.getUserName() == null) {
            sqliteStatement.W(1);
        } else {
            sqliteStatement.i(1, user.getUserName());
        }
        if (user.getNickName() == null) {
            sqliteStatement.W(2);
        } else {
            sqliteStatement.i(2, user.getNickName());
        }
        if (user.getAvatar() == null) {
            sqliteStatement.W(3);
        } else {
            sqliteStatement.i(3, user.getAvatar());
        }
        if (user.getEmail() == null) {
            sqliteStatement.W(4);
        } else {
            sqliteStatement.i(4, user.getEmail());
        }
        // gender and defaultAvatarColor are primitive ints, widened to long with no null check.
        sqliteStatement.w(5, (long) user.getGender());
        if (user.getLoginType() == null) {
            sqliteStatement.W(6);
        } else {
            sqliteStatement.i(6, user.getLoginType());
        }
        if (user.getPassword() == null) {
            sqliteStatement.W(7);
        } else {
            sqliteStatement.i(7, user.getPassword());
        }
        // Stored as 1 or 0, and the UserDaoImpl queries match on login == 1.
        sqliteStatement.w(8, user.getLogin() ? 1L : 0L);
        sqliteStatement.w(9, (long) user.getDefaultAvatarColor());
        if (user.getNothingToken() == null) {
            sqliteStatement.W(10);
        } else {
            sqliteStatement.i(10, user.getNothingToken());
        }
        if (user.getThirdPartToken() == null) {
            sqliteStatement.W(11);
        } else {
            sqliteStatement.i(11, user.getThirdPartToken());
        }
        if (user.getMimiAnonymousId() == null) {
            sqliteStatement.W(12);
        } else {
            sqliteStatement.i(12, user.getMimiAnonymousId());
        }
    }
}
