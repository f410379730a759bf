/*
 * Room adapter that inserts product rows, writing each entity's project name into the name column.
 * INSERT OR IGNORE makes a row that breaks a unique or primary key constraint get skipped without
 * error instead of aborting the insert.
 */
package app.eventlog.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltato.event.log.database.entity.ProductEntity;

public final class ProductInsertAdapter extends EntityInsertionAdapter<ProductEntity> {
    public ProductInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `product` (`name`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, ProductEntity productEntity) {
        // A null project name binds SQL NULL.
        if (productEntity.getProject_name() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, productEntity.getProject_name());
        }
    }
}
