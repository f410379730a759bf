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
        int handleMultiple;
        try {
            handleMultiple = 0 + deleteAdapter.handleMultiple(profileIds);
            database.setTransactionSuccessful();
            return handleMultiple;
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
        int handleMultiple;
        try {
            handleMultiple = 0 + updateNameAdapter.handleMultiple(profileNames);
            database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(ProfileData... profileDataArr) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int handleMultiple;
        try {
            handleMultiple = 0 + updateDataAdapter.handleMultiple(profileDataArr);
            database.setTransactionSuccessful();
            return handleMultiple;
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
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(*) from profile where `name` = ?", 1);
        if (profileName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, profileName);
        }
        Cursor query = DBUtil.query(database, acquire, false);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the profiles whose address equals userId. A null userId compares with = NULL and matches
     * no row, so the result is an empty list.
     */
    @Override
    public List<ProfileItem> getByUser(String userId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from profile where `address` = ?", 1);
        if (userId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, userId);
        }
        database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(database, acquire, false);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "address");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "data");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "id");
            ArrayList<ProfileItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                ProfileItem profileItem = new ProfileItem(string, string2, string3);
                // id is set after construction because the constructor takes only the three text
                // columns. A NULL id stays null instead of becoming 0.
                profileItem.setId(query.isNull(columnIndex4) ? null : Long.valueOf(query.getLong(columnIndex4)));
                arrayList.add(profileItem);
            }
            return arrayList;
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            query.close();
            acquire.release();
        }
    }
}
