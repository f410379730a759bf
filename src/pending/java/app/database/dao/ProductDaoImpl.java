package app.database.dao;

import android.database.Cursor;

import com.taltato.database.entity.ProductItem;

import app.util.a_2;
import app.db.q_2;
import app.db.s_2;
import dm.d_2;

import java.util.ArrayList;
import java.util.List;

// b() asserts that no suspending transaction is open; c(), p() and l() begin, mark successful and end a transaction.
public final class ProductDaoImpl implements ProductDao {

    /**
     * b(), c(), p() and l() are always called on this instance in that order around writes, and
     * the transaction ends in l() on every path.
     */
    public final q_2 __db;

    public final ProductInsertAdapter insertAdapter;

    public ProductDaoImpl(q_2 database) {
        this.__db = database;
        this.insertAdapter = new ProductInsertAdapter(database);
        new ProductDeleteAdapter(database);
    }

    /**
     * All items are written in one transaction. If any of them throws, p() is skipped and l() ends
     * the transaction without the success mark.
     */
    @Override
    public void insert(ProductItem... productItemArr) {
        this.__db.b();
        this.__db.c();
        try {
            this.insertAdapter.j(productItemArr);
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    /**
     * Returns every product row. An empty table gives an empty list, never null.
     */
    @Override
    public List<ProductItem> getAll() {
        String str = "select * from product";
        s_2 acquire = s_2.f(str, 0);
        this.__db.b();
        Cursor query = d_2.Q(this.__db, acquire, false);
        try {
            int columnIndex = a_2.f0(query, "name");
            int columnIndex2 = a_2.f0(query, "value");
            int columnIndex3 = a_2.f0(query, "picture");
            int columnIndex4 = a_2.f0(query, "modeId");
            int columnIndex5 = a_2.f0(query, "categoryId");
            int columnIndex6 = a_2.f0(query, "label");
            // Sized to the row count so the list does not have to grow while it is filled.
            ArrayList<ProductItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Each text column is checked with isNull first, so a NULL column reaches
                // ProductItem as null rather than through getString.
                String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                arrayList.add(new ProductItem(string, string2, string3, string4, string5, string6));
            }
            return arrayList;
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            query.close();
            acquire.n();
        }
    }
}
