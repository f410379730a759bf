package app.database.dao;

import android.database.Cursor;

import com.taltato.database.entity.ProfileData;
import com.taltato.database.entity.ProfileId;
import com.taltato.database.entity.ProfileItem;
import com.taltato.database.entity.ProfileName;

import app.util.a_2;
import app.db.q_2;
import app.db.s_2;
import dm.d_2;
import h1.f_2;

import java.util.ArrayList;
import java.util.List;

// b() asserts that no suspending transaction is open; c(), p() and l() begin, mark successful and end a transaction.
public final class ProfileDaoImpl implements ProfileDao {
    public final q_2 database;
    public final ProfileDataUpdateAdapter updateDataAdapter;
    public final ProfileDeleteAdapter deleteAdapter;
    public final DeleteByAddressQuery deleteByAddressQuery;
    public final ProfileInsertAdapter insertAdapter;
    public final ProfileNameUpdateAdapter updateNameAdapter;

    public ProfileDaoImpl(q_2 database) {
        this.database = database;
        this.insertAdapter = new ProfileInsertAdapter(database);
        this.deleteAdapter = new ProfileDeleteAdapter(database);
        this.updateNameAdapter = new ProfileNameUpdateAdapter(database);
        this.updateDataAdapter = new ProfileDataUpdateAdapter(database);
        this.deleteByAddressQuery = new DeleteByAddressQuery(database);
    }


    /**
     * Runs in its own transaction. A throw before p() lets l() end it without the success mark.
     */
    @Override
    public long insert(ProfileItem profileItem) {
        database.b();
        database.c();
        try {
            long id = insertAdapter.k(profileItem);
            database.p();
            return id;
        } finally {
            database.l();
        }
    }

    /**
     * All ids are handled in one transaction, so a throw on any entry ends it in l() without the
     * success mark.
     */
    @Override
    public int delete(ProfileId... profileIds) {
        database.b();
        database.c();
        int handleMultiple;
        try {
            handleMultiple = 0 + deleteAdapter.h(profileIds);
            database.p();
            return handleMultiple;
        } finally {
            database.l();
        }
    }

    /**
     * The statement is UPDATE OR ABORT, so a constraint violation throws out of the try before p()
     * is reached.
     */
    @Override
    public int rename(ProfileName... profileNames) {
        database.b();
        database.c();
        int handleMultiple;
        try {
            handleMultiple = 0 + updateNameAdapter.h(profileNames);
            database.p();
            return handleMultiple;
        } finally {
            database.l();
        }
    }

    @Override
    public int update(ProfileData... profileDataArr) {
        database.b();
        database.c();
        int handleMultiple;
        try {
            handleMultiple = 0 + updateDataAdapter.h(profileDataArr);
            database.p();
            return handleMultiple;
        } finally {
            database.l();
        }
    }

    /**
     * Runs the DeleteByAddressQuery statement, removing every profile whose address equals str.
     * The value is bound before the transaction begins. d() receives the statement in finally,
     * after l(), on every path.
     */
    @Override
    public int countByName(String str) {
        database.b();
        f_2 acquire = deleteByAddressQuery.a();
        if (str == null) {
            acquire.W(1);
        } else {
            acquire.i(1, str);
        }
        database.c();
        try {
            int executeUpdateDelete = acquire.k();
            database.p();
            return executeUpdateDelete;
        } finally {
            database.l();
            deleteByAddressQuery.d(acquire);
        }
    }

    /**
     * Returns the profiles whose address equals str. A null str compares with = NULL and matches
     * no row, so the result is an empty list.
     */
    @Override
    public List<ProfileItem> getByUser(String str) {
        s_2 acquire = s_2.f("select * from profile where `address` = ?", 1);
        if (str == null) {
            acquire.W(1);
        } else {
            acquire.i(1, str);
        }
        database.b();
        Cursor query = d_2.Q(database, acquire, false);
        try {
            int columnIndex = a_2.f0(query, "name");
            int columnIndex2 = a_2.f0(query, "address");
            int columnIndex3 = a_2.f0(query, "data");
            int columnIndex4 = a_2.f0(query, "id");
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
            acquire.n();
        }
    }
}
