/*
 * Reads and writes product rows through Room. insert passes its items to ProductInsertAdapter
 * inside one transaction on __db, and getAll runs an unfiltered select and maps each cursor row to
 * a ProductItem.
 */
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

    /**
     * Built once in the constructor and reused for every insert. It holds the INSERT OR REPLACE
     * statement and its bindings.
     */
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
    public void insert(ProductItem... item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each element is written with the REPLACE statement. An empty array writes nothing
            // but still marks the empty transaction successful.
            this.insertAdapter.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<ProductItem> getAll() {
        // The query has no placeholders, so acquire gets 0 arguments. release() in finally returns
        // it to Room's pool.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from product", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            // Indices are looked up by column name once before the loop. A missing column throws
            // here, before any ProductItem is built.
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int pictureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            int modeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modeId");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            // Sized to the row count so the list does not grow while filling. No rows gives an
            // empty list, not null.
            ArrayList<ProductItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isNull is checked first for every text column, so a NULL cell becomes a null
                // field.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                String picture = cursor.isNull(pictureIndex) ? null : cursor.getString(pictureIndex);
                String modeId = cursor.isNull(modeIdIndex) ? null : cursor.getString(modeIdIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                result.add(new ProductItem(name, value, picture, modeId, categoryId, label));
            }
            return result;
        } finally {
            // Runs on return and on any throw from the lookups or mapping. The cursor closes
            // first, then the statement is released.
            cursor.close();
            statement.release();
        }
    }
}
