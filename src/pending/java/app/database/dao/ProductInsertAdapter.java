package app.database.dao;

import com.taltato.database.entity.ProductItem;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

// c() supplies the SQL, e() binds the entity's columns to the statement.
public final class ProductInsertAdapter extends e_2 {

    public ProductInsertAdapter(q_2 database) {
        super(database, 1);
    }

    /**
     * With INSERT OR IGNORE, a row that breaks a key or uniqueness constraint is skipped silently
     * instead of failing the whole batch.
     */
    @Override
    public String c() {
        return "INSERT OR IGNORE INTO `product` (`name`,`value`,`picture`,`modeId`,`categoryId`,`label`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Placeholder numbers are 1-based and follow the column order in c(): name 1, value 2, picture
     * 3, modeId 4, categoryId 5, label 6. Reordering either side shifts every value into the wrong
     * column.
     */
    @Override
    public void e(f_2 sqliteStatement, Object obj) {
        ProductItem productItem = (ProductItem) obj;
        if (productItem.getName() == null) {
            sqliteStatement.W(1);
        } else {
            sqliteStatement.i(1, productItem.getName());
        }
        if (productItem.getValue() == null) {
            sqliteStatement.W(2);
        } else {
            sqliteStatement.i(2, productItem.getValue());
        }
        if (productItem.getPicture() == null) {
            sqliteStatement.W(3);
        } else {
            sqliteStatement.i(3, productItem.getPicture());
        }
        if (productItem.getModeId() == null) {
            sqliteStatement.W(4);
        } else {
            sqliteStatement.i(4, productItem.getModeId());
        }
        if (productItem.getCategoryId() == null) {
            sqliteStatement.W(5);
        } else {
            sqliteStatement.i(5, productItem.getCategoryId());
        }
        if (productItem.getLabel() == null) {
            sqliteStatement.W(6);
        } else {
            sqliteStatement.i(6, productItem.getLabel());
        }
    }
}
