package app.database.dao;

import com.taltato.database.entity.ProductItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// createQuery() supplies the SQL, bind() binds the entity's columns to the statement.
public final class ProductInsertAdapter extends EntityInsertionAdapter<ProductItem> {

    public ProductInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * With INSERT OR REPLACE, a row whose key (modeId) is already stored overwrites that row, as
     * ProductDao.insert declares, instead of failing the whole batch.
     */
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `product` (`name`,`value`,`picture`,`modeId`,`categoryId`,`label`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Placeholder numbers are 1-based and follow the column order in createQuery(): name 1, value
     * 2, picture 3, modeId 4, categoryId 5, label 6. Reordering either side shifts every value into
     * the wrong column.
     */
    @Override
    public void bind(SupportSQLiteStatement sqliteStatement, ProductItem productItem) {
        if (productItem.getName() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, productItem.getName());
        }
        if (productItem.getValue() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, productItem.getValue());
        }
        if (productItem.getPicture() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, productItem.getPicture());
        }
        if (productItem.getModeId() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, productItem.getModeId());
        }
        if (productItem.getCategoryId() == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, productItem.getCategoryId());
        }
        if (productItem.getLabel() == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, productItem.getLabel());
        }
    }
}
