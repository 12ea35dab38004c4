/*
 * Implements DownloadDao against a RoomDatabase. Each call runs in a Callable through
 * CoroutinesRoom.execute, and writes happen inside an explicit transaction. The data column passes
 * through Converters as a blob in both directions.
 */
package com.milaria.smartlogistics.data.source.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.milaria.smartlogistics.data.model.DownloadInfo;

import java.util.Collections;
import java.util.List;
import java.io.Serializable;
import java.util.concurrent.Callable;
import com.milaria.smartlogistics.network.download.Converters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the shape Room 2.6.1 (Java code generation) gives {@link DownloadDao}'s
 * implementation. Table {@code download}: {@code url} is the primary key; every column is NOT NULL,
 * as DownloadInfo's properties are non-null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  // Turns the data property into blob bytes on write and back into a Serializable on read.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<DownloadInfo> __insertionAdapterOfDownloadInfo;

  private final EntityDeletionOrUpdateAdapter<DownloadInfo> __deletionAdapterOfDownloadInfo;

  public DownloadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Created once for each DAO; it binds each entity to the INSERT statement below.
    this.__insertionAdapterOfDownloadInfo = new EntityInsertionAdapter<DownloadInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE: a row with the same url is deleted and the new one inserted, so the progress
        // of a download is rewritten in place.
        return "INSERT OR REPLACE INTO `download` (`url`,`path`,`data`,`status`,`currentLength`,`contentLength`) VALUES (?,?,?,?,?,?)";
      }

      // Indexes 1 to 6 follow the column list of the INSERT, so a reordered column list needs a
      // matching reorder here.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadInfo entity) {
        statement.bindString(1, entity.getUrl());
        statement.bindString(2, entity.getPath());
        // When the converter gives no bytes, the column gets SQL NULL instead of a blob.
        final byte[] _tmpData = __converters.toByteArray(entity.getData());
        if (_tmpData == null) {
          statement.bindNull(3);
        } else {
          statement.bindBlob(3, _tmpData);
        }
        // The Int status is widened to the long that SQLite binds.
        statement.bindLong(4, entity.getStatus());
        statement.bindLong(5, entity.getCurrentLength());
        statement.bindLong(6, entity.getContentLength());
      }
    };
    this.__deletionAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key is matched: the other fields of the entity passed in may differ from the row.
        return "DELETE FROM `download` WHERE `url` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadInfo entity) {
        // Only index 1 is bound, matching the single placeholder of the DELETE.
        statement.bindString(1, entity.getUrl());
      }
    };
  }

  // Passing true marks the call as transactional, so it runs on Room's transaction dispatcher.
  @Override
  public Object insertOrReplace(final DownloadInfo downloadInfo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadInfo.insert(downloadInfo);
          // Marked successful only after the insert returns; if the insert throws, endTransaction
          // rolls it back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DownloadInfo downloadInfo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows were deleted; that count is dropped, so a missing row is
          // not an error.
          __deletionAdapterOfDownloadInfo.handle(downloadInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryByUrl(final String url,
      final Continuation<? super DownloadInfo> $completion) {
    // The DAO's query, with :url turned into the single ? that is bound below.
    final String _sql = "SELECT * FROM download WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    // Passing false means this plain read needs no transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<DownloadInfo>() {
      @Override
      public DownloadInfo call() throws Exception {
        // With maybeCopy false and no cancellation signal, the cursor is read directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the column order in the table does not matter; a
          // missing column throws.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          final DownloadInfo _result;
          // url is the primary key, so at most one row comes back and only the first is read.
          if (_cursor.moveToFirst()) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCurrentLength;
            _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            // A NULL data column stays null without reaching the converter; for example, a row
            // saved with no data reads back with data null.
            final Serializable _tmpData = _cursor.isNull(_cursorIndexOfData) ? null : __converters.toSerializable(_cursor.getBlob(_cursorIndexOfData));
            // The argument order follows DownloadInfo's constructor: url, path, data, status,
            // currentLength, contentLength.
            _result = new DownloadInfo(_tmpUrl,_tmpPath,_tmpData,_tmpStatus,_tmpCurrentLength,_tmpContentLength);
          } else {
            // No row for this url: null, which the nullable return type declares.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released back to the pool even when reading
          // throws. The statement was bound before the Callable ran, so it is released here.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty: no type converter has to be handed to the database builder, because Converters is
    // created in this class.
    return Collections.emptyList();
  }
}
