/*
 * Stores and reads DeviceItem rows in the device_list table through a RoomDatabase. Each write
 * method wraps one adapter call in a transaction and marks it successful only after the adapter
 * returns, so a throw rolls back the whole batch. Both read methods acquire a pooled statement and
 * pass it to query, which turns each cursor row into a DeviceItem and then releases the cursor and
 * statement. Insert and update share bindColumns, so their column lists must keep the same
 * eight-column order.
 */
package app.database.dao;

import android.database.Cursor;

import com.taltato.database.entity.DeviceItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the device_list table, keyed by address. Every write runs in its own transaction.
 */
public final class DeviceDaoImpl implements DeviceDao {
  public final RoomDatabase __db;

  public final InsertAdapter __insertAdapter;

  public final DeleteAdapter __deleteAdapter;

  public final UpdateAdapter __updateAdapter;

  public DeviceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new InsertAdapter(__db);
    this.__deleteAdapter = new DeleteAdapter(__db);
    this.__updateAdapter = new UpdateAdapter(__db);
  }

  @Override
  public void insert(DeviceItem... device) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertAdapter.insert(device);
      // Reached only if the adapter call returned normally. If the second of two items fails,
      // endTransaction in the finally block rolls back the first as well.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(DeviceItem... device) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Runs the DELETE once per item. An address with no row deletes nothing and raises no error.
      this.__deleteAdapter.handleMultiple(device);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(DeviceItem... device) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Each item is matched by its own address, so an item whose address has no row changes
      // nothing.
      this.__updateAdapter.handleMultiple(device);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<DeviceItem> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device_list", 0);
    return query(_statement);
  }

  @Override
  public List<DeviceItem> findByAddress(String address) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device_list WHERE address = ?", 1);
    // A null address binds SQL NULL. In SQL, address = NULL never matches, so the result is an
    // empty list.
    if (address == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, address);
    }
    return query(_statement);
  }

  private List<DeviceItem> query(RoomSQLiteQuery _statement) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      // Columns are found by name once, before any row is read. A missing column throws here
      // instead of yielding a partly filled list.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAvrcpPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "avrcpPlay");
      final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceVersion");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTipsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsShow");
      final int _cursorIndexOfGuideShow = CursorUtil.getColumnIndexOrThrow(_cursor, "guideShow");
      // The list is sized from the row count. No matches give an empty list, never null.
      final List<DeviceItem> _result = new ArrayList<DeviceItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // modelId is the only column given an explicit NULL check, matching the only column that
        // bindColumns can write as NULL.
        final String _tmpModelId = _cursor.isNull(_cursorIndexOfModelId) ? null : _cursor.getString(_cursorIndexOfModelId);
        _result.add(new DeviceItem(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfAddress),
            _cursor.getInt(_cursorIndexOfAvrcpPlay) != 0, _cursor.getString(_cursorIndexOfDeviceVersion), _tmpModelId,
            _cursor.getString(_cursorIndexOfSn), _cursor.getInt(_cursorIndexOfTipsShow) != 0,
            _cursor.getInt(_cursorIndexOfGuideShow) != 0));
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the statement to Room's pool even if
      // mapping a row throws. The statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the eight columns in the order of the column lists below; shared by insert and update.
   */
  static void bindColumns(SupportSQLiteStatement statement, DeviceItem entity) {
    statement.bindString(1, entity.getName());
    statement.bindString(2, entity.getAddress());
    // Booleans are stored as 1 for true and 0 for false.
    statement.bindLong(3, entity.getAvrcpPlay() ? 1 : 0);
    statement.bindString(4, entity.getDeviceVersion());
    // Only modelId may be stored as NULL. The other string columns always go through bindString.
    if (entity.getModelId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getModelId());
    }
    statement.bindString(6, entity.getSn());
    statement.bindLong(7, entity.getTipsShow() ? 1 : 0);
    statement.bindLong(8, entity.getGuideShow() ? 1 : 0);
  }

  public static final class InsertAdapter extends EntityInsertionAdapter<DeviceItem> {
    public InsertAdapter(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      // OR REPLACE, as DeviceDao.insert declares: a row with the same address is overwritten.
      return "INSERT OR REPLACE INTO `device_list` (`name`,`address`,`avrcpPlay`,`deviceVersion`,`modelId`,`sn`,`tipsShow`,`guideShow`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DeviceItem entity) {
      bindColumns(statement, entity);
    }
  }

  public static final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<DeviceItem> {
    public DeleteAdapter(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      return "DELETE FROM `device_list` WHERE `address` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DeviceItem entity) {
      // Deletion matches on address alone, so the item's other fields are ignored.
      statement.bindString(1, entity.getAddress());
    }
  }

  public static final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<DeviceItem> {
    public UpdateAdapter(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      return "UPDATE OR ABORT `device_list` SET `name` = ?,`address` = ?,`avrcpPlay` = ?,`deviceVersion` = ?,`modelId` = ?,`sn` = ?,`tipsShow` = ?,`guideShow` = ? WHERE `address` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DeviceItem entity) {
      bindColumns(statement, entity);
      // The WHERE parameter repeats the address already bound as column 2. Because of this, update
      // can never move a row to a different address.
      statement.bindString(9, entity.getAddress());
    }
  }
}
