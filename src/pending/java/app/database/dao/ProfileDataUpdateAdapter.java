package app.database.dao;

import com.taltato.database.entity.ProfileData;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

public final class ProfileDataUpdateAdapter extends e_2 {
    /**
     * id fills both placeholder 1 and placeholder 3, so the SET keeps the key unchanged and only
     * data changes. For example, id 7 gives SET id = 7, data = ? WHERE id = 7. A null id matches
     * no row.
     */
    @Override
    public void e(f_2 sqliteStatement, Object obj) {
        ProfileData profileData = (ProfileData) obj;
        if (profileData.getId() == null) {
            sqliteStatement.W(1);
        } else {
            sqliteStatement.w(1, profileData.getId().longValue());
        }
        if (profileData.getData() == null) {
            sqliteStatement.W(2);
        } else {
            sqliteStatement.i(2, profileData.getData());
        }
        if (profileData.getId() == null) {
            sqliteStatement.W(3);
        } else {
            sqliteStatement.w(3, profileData.getId().longValue());
        }
    }

    public ProfileDataUpdateAdapter(q_2 database) {
        super(database, 0);
    }

    @Override
    public String c() {
        return "UPDATE OR ABORT `profile` SET `id` = ?,`data` = ? WHERE `id` = ?";
    }
}
