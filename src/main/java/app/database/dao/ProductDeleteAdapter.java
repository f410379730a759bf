/*
 * Room delete adapter for products keyed by modeId. Each ProductItem passed in deletes the product
 * rows with its modeId. A null modeId binds NULL, and = NULL never matches.
 */
package app.database.dao;

import com.taltato.database.entity.ProductItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductDeleteAdapter extends EntityDeletionOrUpdateAdapter<ProductItem> {

    public ProductDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `product` WHERE `modeId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement sqliteStatement, ProductItem productItem) {
        if (productItem.getModeId() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, productItem.getModeId());
        }
    }
}
