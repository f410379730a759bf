package app.database.dao;

import android.database.Cursor;

import com.taltato.database.entity.User;

import app.util.a_2;
import app.db.q_2;
import app.db.s_2;
import dm.d_2;

import java.util.ArrayList;
import java.util.List;

// b() asserts that no suspending transaction is open; c(), p() and l() begin, mark successful and end a transaction.
public final class UserDaoImpl implements UserDao {
    public final q_2 database;

    public final UserInsertAdapter insertAdapter;
    public final UserDeleteByEmailAdapter deleteAdapter;

    public final UserUpdateAdapter updateAdapter;

    public UserDaoImpl(q_2 database) {
        this.database = database;
        this.insertAdapter = new UserInsertAdapter(database);
        this.deleteAdapter = new UserDeleteByEmailAdapter(database);
        this.updateAdapter = new UserUpdateAdapter(database);
    }

    /**
     * Each write method here runs in its own transaction. A throw before p() ends it in l()
     * without the success mark.
     */
    @Override
    public int delete(User... userArr) {
        database.b();
        database.c();
        try {
            int handleMultiple = 0 + updateAdapter.h(userArr);
            database.p();
            return handleMultiple;
        } finally {
            database.l();
        }
    }

    @Override
    public int update(User users) {
        database.b();
        database.c();
        try {
            int handle = 0 + deleteAdapter.f(users);
            database.p();
            return handle;
        } finally {
            database.l();
        }
    }

    /**
     * The row goes in through INSERT OR IGNORE, so a clash with an existing key is skipped rather
     * than thrown.
     */
    @Override
    public long insert(User users) {
        database.b();
        database.c();
        try {
            long insertAndReturnId = insertAdapter.k(users);
            database.p();
            return insertAndReturnId;
        } finally {
            database.l();
        }
    }


    /**
     * Only the first row with login = 1 is read, and any further matches are ignored. With no
     * logged-in row the result is null.
     */
    @Override
    public User getCurrentUser() {
        s_2 acquire = s_2.f("select * from user where login == 1", 0);
        this.database.b();
        Cursor query = d_2.Q(this.database, acquire, false);
        String str = null;
        try {
            int columnIndex = a_2.f0(query, "username");
            int columnIndex2 = a_2.f0(query, "nickname");
            int columnIndex3 = a_2.f0(query, "avatar");
            int columnIndex4 = a_2.f0(query, "email");
            int columnIndex5 = a_2.f0(query, "gender");
            int columnIndex6 = a_2.f0(query, "loginType");
            int columnIndex7 = a_2.f0(query, "password");
            // login is read as an int. Both queries here filter on login == 1, which matches the 1
            // the adapters write for true.
            int columnIndex8 = a_2.f0(query, "login");
            int columnIndex9 = a_2.f0(query, "defaultAvatarColor");
            int columnIndex10 = a_2.f0(query, "nothingToken");
            int columnIndex11 = a_2.f0(query, "thirdPartToken");
            int columnIndex12 = a_2.f0(query, "mimiAnonymousId");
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
            acquire.n();
        }
    }

    /**
     * Uses the same login == 1 filter as getCurrentUser, so only logged-in rows come back. An
     * empty result gives an empty list, never null.
     */
    @Override
    public List<User> getAll() {
        s_2 acquire = s_2.f("select * from user where login == 1", 0);
        this.database.b();
        Cursor query = d_2.Q(this.database, acquire, false);
        try {
            int columnIndex = a_2.f0(query, "username");
            int columnIndex2 = a_2.f0(query, "nickname");
            int columnIndex3 = a_2.f0(query, "avatar");
            int columnIndex4 = a_2.f0(query, "email");
            int columnIndex5 = a_2.f0(query, "gender");
            int columnIndex6 = a_2.f0(query, "loginType");
            int columnIndex7 = a_2.f0(query, "password");
            int columnIndex8 = a_2.f0(query, "login");
            int columnIndex9 = a_2.f0(query, "defaultAvatarColor");
            int columnIndex10 = a_2.f0(query, "nothingToken");
            int columnIndex11 = a_2.f0(query, "thirdPartToken");
            int columnIndex12 = a_2.f0(query, "mimiAnonymousId");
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
            acquire.n();
        }
    }
}
