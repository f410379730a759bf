package app.database.dao;

import com.taltato.database.entity.ProfileItem;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

// c() supplies the SQL, e() binds the entity's columns to the statement.
public final class ProfileInsertAdapter extends e_2 {
    /**
     * Placeholders follow the column order in c(): name 1, address 2, data 3, id 4. id is bound as
     * a long and the other three as text, each checked for null first.
     */
    @Override
    public void e(f_2 sqliteStatement, Object obj) {
        ProfileItem profileItem = (ProfileItem) obj;
        if (profileItem.getName() == null) {
            sqliteStatement.W(1);
        } else {
            sqliteStatement.i(1, profileItem.getName());
        }
        if (profileItem.getAddress() == null) {
            sqliteStatement.W(2);
        } else {
            sqliteStatement.i(2, profileItem.getAddress());
        }
        if (profileItem.getData() == null) {
            sqliteStatement.W(3);
        } else {
            sqliteStatement.i(3, profileItem.getData());
        }
        if (profileItem.getId() == null) {
            sqliteStatement.W(4);
        } else {
            sqliteStatement.w(4, profileItem.getId().longValue());
        }
    }

    public ProfileInsertAdapter(q_2 database) {
        super(database, 1);
    }

    /**
     * OR IGNORE skips a row that clashes with an existing key instead of throwing.
     */
    @Override
    public String c() {
        return "INSERT OR IGNORE INTO `profile` (`name`,`address`,`data`,`id`) VALUES (?,?,?,?)";
    }
}
