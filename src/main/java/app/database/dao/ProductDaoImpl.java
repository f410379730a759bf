package app.database.dao;

import android.database.Cursor;

import com.taltato.database.entity.ProductItem;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class ProductDaoImpl implements ProductDao {

    /**
     * assertNotSuspendingTransaction(), beginTransaction(), setTransactionSuccessful() and
     * endTransaction() are always called on this instance in that order around writes, and the
     * transaction ends in endTransaction() on every path.
     */
    public final RoomDatabase __db;

    public final ProductInsertAdapter insertAdapter;

    public ProductDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new ProductInsertAdapter(database);
        new ProductDeleteAdapter(database);
    }

    /**
     * All items are written in one transaction. If any of them throws, setTransactionSuccessful()
     * is skipped and endTransaction() ends the transaction without the success mark.
     */
    @Override
    public void insert(ProductItem... productItemArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.insertAdapter.insert(productItemArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns every product row. An empty table gives an empty list, never null.
     */
    @Override
    public List<ProductItem> getAll() {
        String str = "select * from product";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "value");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "picture");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "modeId");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "label");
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
            acquire.release();
        }
    }
}
