package app.database.dao;

import app.db.q_2;
import app.db.u_2;

/**
 * Deletes every profile with the bound address. ProfileDaoImpl.countByName binds the value and
 * runs the statement.
 */
public final class DeleteByAddressQuery extends u_2 {
    public DeleteByAddressQuery(q_2 database) {
        super(database);
    }

    @Override
    public String c() {
        return "delete from profile where `address` = ?";
    }
}
