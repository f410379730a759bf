/*
 * Implements UserDao on a RoomDatabase. Writes go through three adapters built in the constructor,
 * each wrapped in its own transaction on the shared database, and reads build User objects
 * straight from a cursor. Both reads resolve column indices by name once, then map each row field
 * by field, reading text columns with a null check and gender, login and defaultAvatarColor as
 * ints. The login flag links the two sides: the insert and update adapters store it as 1 or 0, and
 * getCurrentUser selects rows where it equals 1.
 */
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
    /**
     * One RoomDatabase shared by the three adapters and both reads. Every DAO method calls
     * assertNotSuspendingTransaction on it before touching the database.
     */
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
    public int delete(User... user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the delete once per User and adds up the rows each one removed.
            // An empty array deletes nothing and returns 0.
            int count = 0 + deleteAdapter.handleMultiple(user);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs one UPDATE OR ABORT through the update adapter. handle returns the number of rows
     * changed, so a user whose email matches no row gives 0.
     */
    @Override
    public int update(User user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int count = 0 + updateAdapter.handle(user);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * INSERT OR IGNORE goes through insertAndReturnId, which returns the new row id. When the row
     * is skipped because it clashes with an existing key, the insert call reports -1.
     */
    @Override
    public long insert(User user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long rowId = insertAdapter.insertAndReturnId(user);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }


    @Override
    public User getCurrentUser() {
        // Only rows with login equal to 1 qualify. The SQL has no ORDER BY, so which of several
        // such rows comes first is left to SQLite.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from user where login == 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        String mimiAnonymousId = null;
        try {
            // Column indices are resolved by name once. A missing column throws before any row is
            // read, and the finally block still closes the cursor.
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int loginTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            // login is read as an int. getCurrentUser filters on login == 1, which matches the 1
            // the adapters write for true.
            int loginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "login");
            int defaultAvatarColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultAvatarColor");
            int nothingTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nothingToken");
            int thirdPartTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thirdPartToken");
            int mimiAnonymousIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimiAnonymousId");
            // Stays null when no row has login equal to 1, so the caller gets null rather than an
            // exception.
            User user = null;
            // moveToFirst reads just the first matching row. Any further rows are left unread.
            if (cursor.moveToFirst()) {
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                // gender and defaultAvatarColor are read as ints with no isNull check, unlike the
                // text columns.
                int gender = cursor.getInt(genderIndex);
                String loginType = cursor.isNull(loginTypeIndex) ? null : cursor.getString(loginTypeIndex);
                String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                // Any non-zero value reads as true. The adapters here only ever write 1 or 0.
                boolean login = cursor.getInt(loginIndex) != 0;
                int defaultAvatarColor = cursor.getInt(defaultAvatarColorIndex);
                String nothingToken = cursor.isNull(nothingTokenIndex) ? null : cursor.getString(nothingTokenIndex);
                String thirdPartToken = cursor.isNull(thirdPartTokenIndex) ? null : cursor.getString(thirdPartTokenIndex);
                // mimiAnonymousId is declared before the try and stays null when the column is NULL.
                if (!cursor.isNull(mimiAnonymousIdIndex)) {
                    mimiAnonymousId = cursor.getString(mimiAnonymousIdIndex);
                }
                user = new User(username, nickname, avatar, email, gender, loginType, password, login, defaultAvatarColor, nothingToken, thirdPartToken, mimiAnonymousId);
            }
            return user;
        } finally {
            // Runs on both the return and any throw. The cursor closes first, then release() hands
            // the query back to Room's pool, so neither may be used afterwards.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns every user row, logged in or not. An empty result gives an empty list, never null.
     */
    @Override
    public List<User> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from user", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int loginTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int loginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "login");
            int defaultAvatarColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultAvatarColor");
            int nothingTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nothingToken");
            int thirdPartTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thirdPartToken");
            int mimiAnonymousIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimiAnonymousId");
            // Sized to the cursor's row count so the list never regrows. Zero rows leaves it
            // empty.
            ArrayList<User> result = new ArrayList<>(cursor.getCount());
            // Maps rows in cursor order, one User per row, with the same field handling as
            // getCurrentUser.
            while (cursor.moveToNext()) {
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                int gender = cursor.getInt(genderIndex);
                String loginType = cursor.isNull(loginTypeIndex) ? null : cursor.getString(loginTypeIndex);
                String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                // getAll reports any non-zero login as true, while getCurrentUser picks only rows
                // where login is exactly 1.
                boolean login = cursor.getInt(loginIndex) != 0;
                int defaultAvatarColor = cursor.getInt(defaultAvatarColorIndex);
                String nothingToken = cursor.isNull(nothingTokenIndex) ? null : cursor.getString(nothingTokenIndex);
                String thirdPartToken = cursor.isNull(thirdPartTokenIndex) ? null : cursor.getString(thirdPartTokenIndex);
                // Reset to null for each row, so a NULL cell never carries the previous row's
                // value forward.
                String mimiAnonymousId = null;
                if (!cursor.isNull(mimiAnonymousIdIndex)) {
                    mimiAnonymousId = cursor.getString(mimiAnonymousIdIndex);
                }
                result.add(new User(username, nickname, avatar, email, gender, loginType, password, login, defaultAvatarColor, nothingToken, thirdPartToken, mimiAnonymousId));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
