package app.database.dao;

import com.taltato.database.entity.ProfileItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// createQuery() supplies the SQL, bind() binds the entity's columns to the statement.
public final class ProfileInsertAdapter extends EntityInsertionAdapter<ProfileItem> {
    /**
     * Placeholders follow the column order in createQuery(): name 1, address 2, data 3, id 4. id is
     * bound as a long and the other three as text, each checked for null first.
     */
    @Override
    public void bind(SupportSQLiteStatement sqliteStatement, ProfileItem profileItem) {
        if (profileItem.getName() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, profileItem.getName());
        }
        if (profileItem.getAddress() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, profileItem.getAddress());
        }
        if (profileItem.getData() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, profileItem.getData());
        }
        if (profileItem.getId() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindLong(4, profileItem.getId().longValue());
        }
    }

    public ProfileInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * OR IGNORE skips a row that clashes with an existing key instead of throwing.
     */
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `profile` (`name`,`address`,`data`,`id`) VALUES (?,?,?,?)";
    }
}
