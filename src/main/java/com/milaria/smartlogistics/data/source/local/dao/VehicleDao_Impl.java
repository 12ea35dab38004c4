/*
 * Maps VehicleInfoVo objects to and from the vehicle table for coroutine callers. The constructor
 * builds an insert adapter, an update adapter and a reusable delete statement once, all bound to
 * the same database. Each public method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, which runs it and resumes the continuation with its result. Writes pass
 * true to execute and open an explicit transaction, while reads pass false and only open a cursor.
 * Nullable Booleans travel as INTEGER 1, 0 or NULL and are decoded on read, so each adapter's bind
 * positions must follow the column order in its SQL.
 */
package com.milaria.smartlogistics.data.source.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.milaria.smartlogistics.data.model.VehicleInfoVo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VehicleDao_Impl implements VehicleDao {
  /**
   * Database shared by both adapters and the delete statement; every method runs its SQL through
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleInfoVo> __insertionAdapterOfVehicleInfoVo;

  private final EntityDeletionOrUpdateAdapter<VehicleInfoVo> __updateAdapterOfVehicleInfoVo;

  /**
   * One compiled DELETE reused across calls, so each use must be paired with acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VehicleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleInfoVo = new EntityInsertionAdapter<VehicleInfoVo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; any other id is
        // stored as given, and a row with the same id is replaced (the DAO asks for REPLACE).
        return "INSERT OR REPLACE INTO `vehicle` (`control`,`id`,`iccid`,`img`,`modelCode`,`modelName`,`msisdn`,`operationStatus`,`vin`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleInfoVo value) {
        final Integer _tmp;
        // Maps the nullable Boolean to a nullable int: null stays NULL, true binds 1 and false
        // binds 0.
        _tmp = value.getControl() == null ? null : (value.getControl() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        // The id is bound as a plain long. A value of 0 is then turned into NULL by nullif in the
        // SQL, so SQLite picks the id.
        stmt.bindLong(2, value.getId());
        if (value.getIccid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIccid());
        }
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        if (value.getModelCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelCode());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModelName());
        }
        if (value.getMsisdn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMsisdn());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getOperationStatus() == null ? null : (value.getOperationStatus() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getVin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVin());
        }
      }
    };
    this.__updateAdapterOfVehicleInfoVo = new EntityDeletionOrUpdateAdapter<VehicleInfoVo>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure throws out of the statement. In updateVehicle that
        // skips setTransactionSuccessful, so the rows already updated from the same array are
        // rolled back.
        return "UPDATE OR ABORT `vehicle` SET `control` = ?,`id` = ?,`iccid` = ?,`img` = ?,`modelCode` = ?,`modelName` = ?,`msisdn` = ?,`operationStatus` = ?,`vin` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleInfoVo value) {
        final Integer _tmp;
        _tmp = value.getControl() == null ? null : (value.getControl() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        stmt.bindLong(2, value.getId());
        if (value.getIccid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIccid());
        }
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        if (value.getModelCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelCode());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModelName());
        }
        if (value.getMsisdn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMsisdn());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getOperationStatus() == null ? null : (value.getOperationStatus() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getVin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVin());
        }
        // Position 10 feeds the WHERE clause the same id as position 2, so an update never moves a
        // row to another id. An object whose id has no row matches nothing and is passed over
        // without error.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in vehicle is removed.
        final String _query = "DELETE FROM vehicle";
        return _query;
      }
    };
  }

  @Override
  public Object insertVehicle(final VehicleInfoVo[] VehicleVos,
      final Continuation<? super Unit> continuation) {
    // The Object return type lets the call give back either the finished result or the
    // coroutine-suspended marker. Passing true sends the work to Room's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wrapping the whole array in one transaction makes the insert all-or-nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleInfoVo.insert(VehicleVos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateVehicle(final VehicleInfoVo[] vehicleVos,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once per element, in array order, inside the single transaction opened
          // above.
          __updateAdapterOfVehicleInfoVo.handleMultiple(vehicleVos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins. It is released in the finally
        // after endTransaction, so the shared slot is freed even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object queryAllVehicle(final Continuation<? super List<VehicleInfoVo>> continuation) {
    final String _sql = "SELECT * FROM vehicle ";
    // The query is built outside the Callable with zero arguments and is released only in the
    // finally inside it. It must therefore not be reused after the Callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<VehicleInfoVo>>() {
      @Override
      public List<VehicleInfoVo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name, so the order of columns in SELECT * does
          // not matter. A missing column throws before any row is read.
          final int _cursorIndexOfControl = CursorUtil.getColumnIndexOrThrow(_cursor, "control");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfOperationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operationStatus");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          // getCount only presizes the list. An empty table yields an empty list, never null.
          final List<VehicleInfoVo> _result = new ArrayList<VehicleInfoVo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VehicleInfoVo _item;
            final Boolean _tmpControl;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfControl)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfControl);
            }
            // Any nonzero stored value reads back as true, so 1 gives true, 0 gives false and NULL
            // gives null. This mirrors the binding in the adapters.
            _tmpControl = _tmp == null ? null : _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIccid;
            // getString returns null for SQL NULL, so null strings written by the adapters come
            // back as null.
            _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            final String _tmpModelCode;
            _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
            final String _tmpModelName;
            _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
            final String _tmpMsisdn;
            _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            final Boolean _tmpOperationStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOperationStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOperationStatus);
            }
            _tmpOperationStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            // Constructor arguments follow the table's column order, the same order the adapters
            // bind in.
            _item = new VehicleInfoVo(_tmpControl,_tmpId,_tmpIccid,_tmpImg,_tmpModelCode,_tmpModelName,_tmpMsisdn,_tmpOperationStatus,_tmpVin);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to the query pool, and both happen
          // even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryVehicle(final String vin, final Continuation<? super VehicleInfoVo> continuation) {
    final String _sql = "SELECT * FROM vehicle where vin == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds NULL. Because vin == NULL is never true in SQL, the query then matches no
    // row and the result is null.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<VehicleInfoVo>() {
      @Override
      public VehicleInfoVo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfControl = CursorUtil.getColumnIndexOrThrow(_cursor, "control");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfOperationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operationStatus");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final VehicleInfoVo _result;
          // Only the first row is read. If several rows share the vin, the query has no ORDER BY,
          // so which one is returned is not fixed.
          if(_cursor.moveToFirst()) {
            final Boolean _tmpControl;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfControl)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfControl);
            }
            _tmpControl = _tmp == null ? null : _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIccid;
            _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            final String _tmpModelCode;
            _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
            final String _tmpModelName;
            _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
            final String _tmpMsisdn;
            _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            final Boolean _tmpOperationStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOperationStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOperationStatus);
            }
            _tmpOperationStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            _result = new VehicleInfoVo(_tmpControl,_tmpId,_tmpIccid,_tmpImg,_tmpModelCode,_tmpModelName,_tmpMsisdn,_tmpOperationStatus,_tmpVin);
          } else {
            // With no matching row, the continuation is resumed with null rather than an
            // exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
