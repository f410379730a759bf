package app.database.dao;

import com.taltato.database.entity.ProfileName;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

public final class ProfileNameUpdateAdapter extends e_2 {
    /**
     * id fills both placeholder 1 and placeholder 3, so the SET keeps the key unchanged and only
     * name changes. For example, id 7 gives SET id = 7, name = ? WHERE id = 7. A null id matches
     * no row.
     */
    @Override
    public void e(f_2 sqliteStatement, Object obj) {
        ProfileName profileName = (ProfileName) obj;
        if (profileName.getId() == null) {
            sqliteStatement.W(1);
        } else {
            sqliteStatement.w(1, profileName.getId().longValue());
        }
        if (profileName.getName() == null) {
            sqliteStatement.W(2);
        } else {
            sqliteStatement.i(2, profileName.getName());
        }
        if (profileName.getId() == null) {
            sqliteStatement.W(3);
        } else {
            sqliteStatement.w(3, profileName.getId().longValue());
        }
    }

    public ProfileNameUpdateAdapter(q_2 database) {
        super(database, 0);
    }

    @Override
    public String c() {
        return "UPDATE OR ABORT `profile` SET `id` = ?,`name` = ? WHERE `id` = ?";
    }
}
