/*
 * Reads and writes two tables through the nested adapter and statement classes: Device rows
 * matched by address and WidgetsID rows matched by appWidgetId. Every write first checks that no
 * suspending transaction is open on the thread, then runs in its own transaction on __db that is
 * marked successful only after the statement returns, so an exception rolls it back. Mapped reads
 * run a query, turn each cursor row into an entity by looking up column names, then close the
 * cursor and release the query in finally. Insert statements bind every column and delete
 * statements bind only the key.
 */
package app.widget.db;

import android.database.Cursor;

import com.taltato.database.old.entity.Device;
import com.taltato.database.old.entity.WidgetsID;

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

/**
 * DAO for the old "smart" database: the Device table keyed by address and the WidgetsID table
 * keyed by appWidgetId. Saves overwrite a row with the same key.
 */
public final class DeviceWidgetDaoImpl implements DeviceWidgetDao {
  /**
   * The database that every adapter compiles its statements against and that opens and ends each
   * transaction.
   */
  public final RoomDatabase __db;

  public final DeviceInsertAdapter __deviceInsertAdapter;

  public final DeviceDeleteAdapter __deviceDeleteAdapter;

  public final WidgetInsertAdapter __widgetInsertAdapter;

  public final DeleteWidgetQuery __deleteWidgetQuery;

  /**
   * The adapters are built once here and reused by every call on this instance.
   */
  public DeviceWidgetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__deviceInsertAdapter = new DeviceInsertAdapter(__db);
    this.__deviceDeleteAdapter = new DeviceDeleteAdapter(__db);
    this.__widgetInsertAdapter = new WidgetInsertAdapter(__db);
    this.__deleteWidgetQuery = new DeleteWidgetQuery(__db);
  }

  @Override
  public void deleteWidget(int appWidgetId) {
    // Fails fast if the calling thread is inside a suspending transaction, since this blocking
    // call cannot take part in it.
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__deleteWidgetQuery.acquire();
    // The id fills the only placeholder, at index 1; an id with no row deletes nothing and does
    // not throw.
    _stmt.bindLong(1, appWidgetId);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, so the statement goes back for
      // reuse only after its work has been committed or rolled back.
      this.__db.endTransaction();
      this.__deleteWidgetQuery.release(_stmt);
    }
  }

  /**
   * A raw Cursor over the WidgetsID rows; the caller must close it.
   */
  @Override
  public Cursor getCursor() {
    // Same query as getWidgets, but the rows are not mapped into WidgetsID objects and the cursor
    // is not closed here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `WidgetsID`", 0);
    return this.__db.query(_statement, null);
  }

  @Override
  public List<Device> getDevices() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Device`", 0);
    this.__db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied, so rows are read straight from the database.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      // Column indexes are looked up once, before the loop; a missing column throws rather than
      // reading a wrong index.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
      final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceVersion");
      // Sized from the row count, so an empty table gives an empty list, never null.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // delete and connected are stored as integers; any value other than 0 reads as true,
        // matching the 1 and 0 that bind writes.
        _result.add(new Device(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfAddress),
            _cursor.getInt(_cursorIndexOfColorType), _cursor.getInt(_cursorIndexOfDeviceType),
            _cursor.getInt(_cursorIndexOfRank), _cursor.getLong(_cursorIndexOfDate),
            _cursor.getInt(_cursorIndexOfDelete) != 0, _cursor.getInt(_cursorIndexOfConnected) != 0,
            _cursor.getString(_cursorIndexOfDeviceVersion)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveDevices(List<Device> devices) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any row leaves none of
      // them saved.
      this.__deviceInsertAdapter.insert(devices);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteDevices(List<Device> devices) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Each device is deleted by its address alone; a device whose address has no row is skipped
      // without error.
      this.__deviceDeleteAdapter.handleMultiple(devices);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<WidgetsID> getWidgets() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `WidgetsID`", 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDeviceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceColor");
      final int _cursorIndexOfWidgetTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetTheme");
      final List<WidgetsID> _result = new ArrayList<WidgetsID>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor arguments follow column order: appWidgetId, address, deviceColor,
        // widgetTheme.
        _result.add(new WidgetsID(_cursor.getInt(_cursorIndexOfAppWidgetId), _cursor.getString(_cursorIndexOfAddress),
            _cursor.getInt(_cursorIndexOfDeviceColor), _cursor.getInt(_cursorIndexOfWidgetTheme)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveWidget(WidgetsID widgetsID) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // A row with the same appWidgetId is replaced by the OR REPLACE in WidgetInsertAdapter.
      this.__widgetInsertAdapter.insert(widgetsID);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  public static final class DeviceInsertAdapter extends EntityInsertionAdapter<Device> {
    public DeviceInsertAdapter(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      // On a key conflict SQLite deletes the old row and inserts this one, so columns left out of
      // the insert would not keep their old values.
      return "INSERT OR REPLACE INTO `Device` (`name`,`address`,`colorType`,`deviceType`,`rank`,`date`,`delete`,`connected`,`deviceVersion`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Device entity) {
      // bindString rejects null, so name, address and deviceVersion must be non-null when saved.
      statement.bindString(1, entity.getName());
      statement.bindString(2, entity.getAddress());
      statement.bindLong(3, entity.getColorType());
      statement.bindLong(4, entity.getDeviceType());
      statement.bindLong(5, entity.getRank());
      statement.bindLong(6, entity.getDate());
      // Booleans are written as 1 or 0 to fit the integer columns that getDevices reads back.
      statement.bindLong(7, entity.getDelete() ? 1 : 0);
      statement.bindLong(8, entity.getConnected() ? 1 : 0);
      statement.bindString(9, entity.getDeviceVersion());
    }
  }

  public static final class DeviceDeleteAdapter extends EntityDeletionOrUpdateAdapter<Device> {
    public DeviceDeleteAdapter(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      // Only the address takes part in the match; the other fields of the passed Device are
      // ignored.
      return "DELETE FROM `Device` WHERE `address` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Device entity) {
      statement.bindString(1, entity.getAddress());
    }
  }

  public static final class WidgetInsertAdapter extends EntityInsertionAdapter<WidgetsID> {
    public WidgetInsertAdapter(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      return "INSERT OR REPLACE INTO `WidgetsID` (`appWidgetId`,`address`,`deviceColor`,`widgetTheme`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WidgetsID entity) {
      statement.bindLong(1, entity.getAppWidgetId());
      // A null address would be rejected here, as in the Device insert.
      statement.bindString(2, entity.getAddress());
      statement.bindLong(3, entity.getDeviceColor());
      statement.bindLong(4, entity.getWidgetTheme());
    }
  }

  public static final class DeleteWidgetQuery extends SharedSQLiteStatement {
    public DeleteWidgetQuery(final RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      // Shared by every deleteWidget call; acquire hands out the compiled statement and release
      // returns it.
      return "DELETE FROM `WidgetsID` WHERE `appWidgetId` = ?";
    }
  }
}
