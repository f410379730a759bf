/*
 * A reusable Room statement with one placeholder; the caller binds the address to parameter 1
 * before executing it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every profile with the bound address.
 */
public final class DeleteByAddressQuery extends SharedSQLiteStatement {
    public DeleteByAddressQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "delete from profile where `address` = ?";
    }
}
