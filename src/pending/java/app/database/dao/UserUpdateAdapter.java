package app.database.dao;

import com.taltato.database.entity.User;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

public final class UserUpdateAdapter extends e_2 {
    public UserUpdateAdapter(q_2 database) {
        super(database, 0);
    }

    /**
     * The WHERE value comes from the same getEmail() as the SET value, so a row is matched only by
     * the email it already holds. This statement cannot change a user's email, and a null email
     * matches no row.
     */
    @Override
    public String c() {
        return "UPDATE OR ABORT `user` SET `username` = ?,`nickname` = ?,`avatar` = ?,`email` = ?,`gender` = ?,`loginType` = ?,`password` = ?,`login` = ?,`defaultAvatarColor` = ?,`nothingToken` = ?,`thirdPartToken` = ?,`mimiAnonymousId` = ? WHERE `email` = ?";
    }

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
        // Written as 1 or 0 so the login == 1 queries see a true value.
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
        // Placeholder 13 is the WHERE key. It must stay last, after the twelve SET values in the
        // order of c().
        if (user.getEmail() == null) {
            sqliteStatement.W(13);
        } else {
            sqliteStatement.i(13, user.getEmail());
        }
    }
}
