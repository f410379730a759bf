package app.database.dao;

import com.taltato.database.entity.ProfileId;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

public final class ProfileDeleteAdapter extends e_2 {
    @Override
    public void e(f_2 sqliteStatement, Object obj) {
        ProfileId profileId = (ProfileId) obj;
        if (profileId.getId() == null) {
            sqliteStatement.W(1);
        } else {
            sqliteStatement.w(1, profileId.getId().longValue());
        }
    }

    public ProfileDeleteAdapter(q_2 database) {
        super(database, 0);
    }

    /**
     * Removes rows with this id. A null id compares with = NULL and deletes nothing.
     */
    @Override
    public String c() {
        return "DELETE FROM `profile` WHERE `id` = ?";
    }
}
