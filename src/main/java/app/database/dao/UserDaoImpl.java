package app.database.dao;

import android.database.Cursor;

import com.taltato.database.entity.User;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase database;

    public final UserInsertAdapter insertAdapter;
    public final UserDeleteByEmailAdapter deleteAdapter;

    public final UserUpdateAdapter updateAdapter;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new UserInsertAdapter(database);
        this.deleteAdapter = new UserDeleteByEmailAdapter(database);
        this.updateAdapter = new UserUpdateAdapter(database);
    }

    /**
     * Each write method here runs in its own transaction. A throw before setTransactionSuccessful()
     * ends it in endTransaction() without the success mark.
     */
    @Override
    public int delete(User... userArr) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int handleMultiple = 0 + deleteAdapter.handleMultiple(userArr);
            database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(User users) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int handle = 0 + updateAdapter.handle(users);
            database.setTransactionSuccessful();
            return handle;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The row goes in through INSERT OR IGNORE, so a clash with an existing key is skipped rather
     * than thrown.
     */
    @Override
    public long insert(User users) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long insertAndReturnId = insertAdapter.insertAndReturnId(users);
            database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            database.endTransaction();
        }
    }


    /**
     * Only the first row with login = 1 is read, and any further matches are ignored. With no
     * logged-in row the result is null.
     */
    @Override
    public User getCurrentUser() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from user where login == 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        String str = null;
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "nickname");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "avatar");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "email");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "gender");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "loginType");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "password");
            // login is read as an int. Both queries here filter on login == 1, which matches the 1
            // the adapters write for true.
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "login");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "defaultAvatarColor");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "nothingToken");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "thirdPartToken");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "mimiAnonymousId");
            User user = null;
            if (query.moveToFirst()) {
                String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                // gender, login and defaultAvatarColor are read without a null check because User
                // takes them as primitives.
                int i = query.getInt(columnIndex5);
                String string5 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string6 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                // Any nonzero value counts as logged in.
                boolean z = query.getInt(columnIndex8) != 0;
                int i2 = query.getInt(columnIndex9);
                String string7 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string8 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                // str is declared before the try and stays null when mimiAnonymousId is NULL.
                if (!query.isNull(columnIndex12)) {
                    str = query.getString(columnIndex12);
                }
                user = new User(string, string2, string3, string4, i, string5, string6, z, i2, string7, string8, str);
            }
            return user;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Uses the same login == 1 filter as getCurrentUser, so only logged-in rows come back. An
     * empty result gives an empty list, never null.
     */
    @Override
    public List<User> getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from user where login == 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "nickname");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "avatar");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "email");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "gender");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "loginType");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "password");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "login");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "defaultAvatarColor");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "nothingToken");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "thirdPartToken");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "mimiAnonymousId");
            // Sized to the row count so the list does not have to grow while it is filled.
            ArrayList<User> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                int i = query.getInt(columnIndex5);
                String string5 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string6 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                boolean z = query.getInt(columnIndex8) != 0;
                int i2 = query.getInt(columnIndex9);
                String string7 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string8 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String str = null;
                if (!query.isNull(columnIndex12)) {
                    str = query.getString(columnIndex12);
                }
                arrayList.add(new User(string, string2, string3, string4, i, string5, string6, z, i2, string7, string8, str));
            }
            return arrayList;
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            query.close();
            acquire.release();
        }
    }
}
