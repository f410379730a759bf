package app.database.dao;

import android.database.Cursor;

import com.taltato.database.entity.ProfileData;
import com.taltato.database.entity.ProfileId;
import com.taltato.database.entity.ProfileItem;
import com.taltato.database.entity.ProfileName;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ProfileDaoImpl implements ProfileDao {
    public final RoomDatabase database;
    public final ProfileDataUpdateAdapter updateDataAdapter;
    public final ProfileDeleteAdapter deleteAdapter;
    public final DeleteByAddressQuery deleteByAddressQuery;
    public final ProfileInsertAdapter insertAdapter;
    public final ProfileNameUpdateAdapter updateNameAdapter;

    public ProfileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ProfileInsertAdapter(database);
        this.deleteAdapter = new ProfileDeleteAdapter(database);
        this.updateNameAdapter = new ProfileNameUpdateAdapter(database);
        this.updateDataAdapter = new ProfileDataUpdateAdapter(database);
        this.deleteByAddressQuery = new DeleteByAddressQuery(database);
    }


    /**
     * Runs in its own transaction. A throw before setTransactionSuccessful() lets endTransaction()
     * end it without the success mark.
     */
    @Override
    public long insert(ProfileItem profileItem) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(profileItem);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * All ids are handled in one transaction, so a throw on any entry ends it in endTransaction()
     * without the success mark.
     */
    @Override
    public int delete(ProfileId... profileIds) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int count;
        try {
            count = 0 + deleteAdapter.handleMultiple(profileIds);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The statement is UPDATE OR ABORT, so a constraint violation throws out of the try before
     * setTransactionSuccessful() is reached.
     */
    @Override
    public int rename(ProfileName... profileNames) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int count;
        try {
            count = 0 + updateNameAdapter.handleMultiple(profileNames);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(ProfileData... profileData) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int count;
        try {
            count = 0 + updateDataAdapter.handleMultiple(profileData);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Counts the profiles whose name equals profileName. The value is bound before the query runs. The
     * cursor is closed and the query released in finally, on every path.
     */
    @Override
    public int countByName(String profileName) {
        database.assertNotSuspendingTransaction();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select count(*) from profile where `name` = ?", 1);
        if (profileName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, profileName);
        }
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns the profiles whose address equals userId. A null userId compares with = NULL and matches
     * no row, so the result is an empty list.
     */
    @Override
    public List<ProfileItem> getByUser(String userId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from profile where `address` = ?", 1);
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList<ProfileItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                String data = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
                ProfileItem profileItem = new ProfileItem(name, address, data);
                // id is set after construction because the constructor takes only the three text
                // columns. A NULL id stays null instead of becoming 0.
                profileItem.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
                result.add(profileItem);
            }
            return result;
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
            statement.release();
        }
    }
}
