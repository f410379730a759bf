package app.database.dao;

import com.taltato.database.entity.User;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

public final class UserDeleteByEmailAdapter extends e_2 {
    public UserDeleteByEmailAdapter(q_2 database) {
        super(database, 0);
    }

    /**
     * Removes every user row with this email. A null email compares with = NULL and deletes
     * nothing.
     */
    @Override
    public String c() {
        return "DELETE FROM `user` WHERE `email` = ?";
    }

    @Override
    public void e(f_2 sqliteStatement, Object obj) {
        User user = (User) obj;
        if (user.getEmail() == null) {
            sqliteStatement.W(1);
        } else {
            sqliteStatement.i(1, user.getEmail());
        }
    }
}
