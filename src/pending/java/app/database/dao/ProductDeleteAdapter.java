package app.database.dao;

import com.taltato.database.entity.ProductItem;

import app.db.e_2;
import app.db.q_2;
import h1.f_2;

public final class ProductDeleteAdapter extends e_2 {

    public ProductDeleteAdapter(q_2 database) {
        super(database, 0);
    }

    /**
     * Removes every product with this modeId, not just one row. A null modeId compares with =
     * NULL, which SQL never treats as true, so nothing is deleted.
     */
    @Override
    public String c() {
        return "DELETE FROM `product` WHERE `modeId` = ?";
    }

    @Override
    public void e(f_2 sqliteStatement, Object obj) {
        ProductItem productItem = (ProductItem) obj;
        if (productItem.getModeId() == null) {
            sqliteStatement.W(1);
        } else {
            sqliteStatement.i(1, productItem.getModeId());
        }
    }
}
