/*
 * Room data-access code for the widget_item table, whose rows are keyed by widget_app_id. The
 * constructor builds every insert, delete, update and shared-statement helper once against the
 * same database, and the write methods reuse them. Each write runs inside
 * begin/setTransactionSuccessful/end, so if a statement throws, the success mark is skipped and
 * endTransaction rolls back the whole batch. getAll maps every row into a WidgetItem and closes
 * its cursor itself. queryAll instead hands back the open cursor.
 */
package app.database.dao;

import android.database.Cursor;

import com.taltato.database.entity.WidgetItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class WidgetItemDaoImpl implements WidgetDao {
  public final RoomDatabase __db;

  public final InsertAdapter __insertAdapter;

  public final DeleteAdapter __deleteAdapter;

  public final UpdateAdapter __updateAdapter;

  /**
   * Shared statements are compiled once and pooled, so each acquire must be matched by a release;
   * the methods below release in finally.
   */
  public final DeleteByIdQuery __deleteByIdQuery;

  public final DeleteByAddressQuery __deleteByAddressQuery;

  public WidgetItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new InsertAdapter(__db);
    this.__deleteAdapter = new DeleteAdapter(__db);
    this.__updateAdapter = new UpdateAdapter(__db);
    this.__deleteByIdQuery = new DeleteByIdQuery(__db);
    this.__deleteByAddressQuery = new DeleteByAddressQuery(__db);
  }

  @Override
  public void delete(WidgetItem... item) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per item, binding only its widget_app_id; an item with
      // no stored row deletes nothing, and an empty array commits an empty transaction.
      this.__deleteAdapter.handleMultiple(item);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insert(WidgetItem... item) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The insert uses INSERT OR REPLACE, so an item that hits a table constraint replaces the
      // stored row.
      this.__insertAdapter.insert(item);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteById(int widgetId) {
    this.__db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and released only after
    // endTransaction, so it goes back to the pool even when the delete throws.
    SupportSQLiteStatement _stmt = this.__deleteByIdQuery.acquire();
    _stmt.bindLong(1, widgetId);
    this.__db.beginTransaction();
    try {
      // Every row with this id is removed; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__deleteByIdQuery.release(_stmt);
    }
  }

  @Override
  public void update(WidgetItem... widget) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // UPDATE OR ABORT throws on a constraint violation, which skips setTransactionSuccessful and
      // rolls back every item in this call, not only the failing one.
      this.__updateAdapter.handleMultiple(widget);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByMac(String address) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__deleteByAddressQuery.acquire();
    // A null address binds SQL NULL, and `address = NULL` is never true in SQL, so a null argument
    // deletes no rows.
    if (address == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, address);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__deleteByAddressQuery.release(_stmt);
    }
  }

  @Override
  public List<WidgetItem> getAll() {
    final String _sql = "select * from widget_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      // Columns are located by name once before the loop, so row reads don't depend on the table's
      // column order.
      final int _cursorIndexOfWidgetAppId = CursorUtil.getColumnIndex(_cursor, "widget_app_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfModelID = CursorUtil.getColumnIndex(_cursor, "model_id");
      final int _cursorIndexOfWidgetTheme = CursorUtil.getColumnIndex(_cursor, "widget_theme");
      final int _cursorIndexOfWidgetType = CursorUtil.getColumnIndex(_cursor, "widgetType");
      // Presized to the row count so the list doesn't grow while rows are added.
      final List<WidgetItem> _result = new ArrayList<WidgetItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetItem _item;
        final int _tmpWidgetAppId;
        _tmpWidgetAppId = _cursor.getInt(_cursorIndexOfWidgetAppId);
        final String _tmpAddress;
        // address and model_id are nullable text and map to Java null; the id, theme and type are
        // read as plain ints.
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpModelID;
        if (_cursor.isNull(_cursorIndexOfModelID)) {
          _tmpModelID = null;
        } else {
          _tmpModelID = _cursor.getString(_cursorIndexOfModelID);
        }
        final int _tmpWidgetTheme;
        _tmpWidgetTheme = _cursor.getInt(_cursorIndexOfWidgetTheme);
        final int _tmpWidgetType;
        _tmpWidgetType = _cursor.getInt(_cursorIndexOfWidgetType);
        _item = new WidgetItem(_tmpWidgetAppId,_tmpAddress,_tmpModelID,_tmpWidgetTheme,_tmpWidgetType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, returning the query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor queryAll() {
    final String _sql = "select * from widget_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing here closes the cursor; the caller owns it and must close it.
    return this.__db.query(_statement, null);
  }

  public static final class InsertAdapter extends EntityInsertionAdapter<WidgetItem> {
    public InsertAdapter(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      // Placeholder order matches the bind indices 1–5 below; OR REPLACE lets a conflicting item
      // overwrite the stored row.
      return "INSERT OR REPLACE INTO `widget_item` (`widget_app_id`,`address`,`model_id`,`widget_theme`,`widgetType`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WidgetItem entity) {
      // Nullable strings must go through bindNull, because bindString takes no null.
      statement.bindLong(1, entity.getAppWidgetId());
      if (entity.getAddress() == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.getAddress());
      }
      if (entity.getModelID() == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.getModelID());
      }
      statement.bindLong(4, entity.getWidgetTheme());
      statement.bindLong(5, entity.getWidgetType());
    }
  }

  public static final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<WidgetItem> {
    public DeleteAdapter(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      return "DELETE FROM `widget_item` WHERE `widget_app_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WidgetItem entity) {
      // Only the key is bound, so any item carrying the same widget_app_id deletes the row,
      // whatever its other fields hold.
      statement.bindLong(1, entity.getAppWidgetId());
    }
  }

  public static final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<WidgetItem> {
    public UpdateAdapter(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      return "UPDATE OR ABORT `widget_item` SET `widget_app_id` = ?,`address` = ?,`model_id` = ?,`widget_theme` = ?,`widgetType` = ? WHERE `widget_app_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WidgetItem entity) {
      // Indices 1–5 fill SET and index 6 fills WHERE, both with the same id; e.g. an item with id
      // 7 rewrites row 7 and sets its id back to 7, so update never moves a row to a new id.
      statement.bindLong(1, entity.getAppWidgetId());
      if (entity.getAddress() == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.getAddress());
      }
      if (entity.getModelID() == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.getModelID());
      }
      statement.bindLong(4, entity.getWidgetTheme());
      statement.bindLong(5, entity.getWidgetType());
      statement.bindLong(6, entity.getAppWidgetId());
    }
  }

  public static final class DeleteByIdQuery extends SharedSQLiteStatement {
    public DeleteByIdQuery(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      final String _query = "delete from widget_item where `widget_app_id` = ?";
      return _query;
    }
  }

  public static final class DeleteByAddressQuery extends SharedSQLiteStatement {
    public DeleteByAddressQuery(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      final String _query = "delete from widget_item where `address` = ?";
      return _query;
    }
  }
}
