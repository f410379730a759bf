package app.eventlog.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltato.event.log.database.entity.ProductEntity;

import app.db.e_2;

public final class ProductInsertAdapter extends e_2 {
    public ProductInsertAdapter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // OR IGNORE: a row that breaks a uniqueness constraint is dropped silently. A null project
        // name binds SQL NULL.
        return "INSERT OR IGNORE INTO `product` (`name`) VALUES (?)";
    }

    @Override
    public final void e(SupportSQLiteStatement sqlStatement, Object entity) {
        ProductEntity productEntity = (ProductEntity) entity;
        if (productEntity.getProject_name() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, productEntity.getProject_name());
        }
    }
}
