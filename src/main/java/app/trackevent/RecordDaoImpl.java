/*
 * Implements RecordDao on top of a Room database, moving CachedEvent rows between SQLite and Java
 * objects. Write calls (both insert forms, deleteAll, deleteById) each open their own transaction
 * on the shared RoomDatabase and commit only if the statement completes, so a failure inside one
 * call leaves none of its changes. Read calls (take, getAll, count, first, last) acquire a pooled
 * RoomSQLiteQuery, run it through DBUtil.query, find the six columns by name, and build
 * CachedEvent objects, turning SQL NULL into Java null. Every SQL text and column name is produced
 * by ByteDecoder.decode. The two adapters and the shared delete statement are built once in the
 * constructor and reused by later calls.
 */
package app.trackevent;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.text.ByteDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no per-call state; the only fields are the database and the three statement helpers built
 * from it.
 */
public final class RecordDaoImpl implements RecordDao {
  /**
   * Every operation calls assertNotSuspendingTransaction on this database first, and every write
   * runs between its beginTransaction and endTransaction calls.
   */
  public final RoomDatabase database;

  /**
   * Used by both insert methods; its bind method fills placeholders 1 to 6 with id, title,
   * content, source, time and extra in that order, which must match the order of the columns in
   * its SQL.
   */
  public final EntityInsertionAdapter<CachedEvent> insertionAdapter;

  /**
   * Used only by deleteAll; it binds nothing but the id, so rows are matched by id and the other
   * fields of the passed events play no part.
   */
  public final EntityDeletionOrUpdateAdapter<CachedEvent> deletionAdapter;

  /**
   * Backs deleteById. SharedSQLiteStatement reuses one compiled statement across calls, so each
   * acquire must be followed by a release, as deleteById does in its finally block.
   */
  public final SharedSQLiteStatement deleteStatement;

  /**
   * Only builds the helpers; no SQL runs until one of the DAO methods is called.
   */
  public RecordDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CachedEvent>(database) {
      @Override
      public String createQuery() {
        return ByteDecoder.decode(new byte[] {}, new byte[] {});
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedEvent value) {
        // The id is a primitive long and is bound directly; each nullable field below takes the
        // bindNull branch when it is null, so the row stores SQL NULL there.
        statement.bindLong(1, value.id);
        if (value.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.title);
        }
        if (value.content == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.content);
        }
        if (value.source == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.source);
        }
        // time is a boxed Long, so it needs the same null check as the strings before it is
        // unboxed into bindLong.
        if (value.time == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.time);
        }
        if (value.extra == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.extra);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CachedEvent>(database) {
      @Override
      public String createQuery() {
        return ByteDecoder.decode(new byte[] {}, new byte[] {});
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedEvent value) {
        // Placeholder 1 is the only one in the delete SQL this adapter expects.
        statement.bindLong(1, value.id);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        ByteDecoder.decode(new byte[] {}, new byte[] {});
        return ByteDecoder.decode(new byte[] {}, new byte[] {});
      }
    };
  }

  @Override
  public void insert(final CachedEvent event) {
    // Room's guard that the call is not made from inside a suspending transaction; it runs before
    // the transaction is opened.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(event);
      // Marks the transaction for commit; if insert throws, this line is skipped and
      // endTransaction in the finally block rolls the insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final List<CachedEvent> events) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes in under one transaction, so either every row is written or none is;
      // an empty list writes nothing and still commits.
      insertionAdapter.insert(events);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<CachedEvent> events) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and returns the summed row counts; for
      // three events where one id has no row, the result is 2, and a duplicate id in the list
      // counts only on its first delete.
      int _result = deletionAdapter.handleMultiple(events);
      database.setTransactionSuccessful();
      // The count is returned from inside try, so endTransaction still runs after the commit mark.
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens; index 1 is its single
    // placeholder, the id.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an id that has no row is a silent no-op.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after the transaction ends, and in the finally block, so the shared statement is
      // returned for reuse even when the delete throws.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<CachedEvent> take(final int limit) {
    ByteDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = ByteDecoder.decode(new byte[] {}, new byte[] {});
    // The second argument is the placeholder count, one here for the limit; the pooled query is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is bound as a long into placeholder 1.
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it into memory, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and getColumnIndexOrThrow
      // throws if the result lacks a column, so every column read below must be in the query's
      // result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      // Sized to the row count so the list does not grow while rows are added.
      final List<CachedEvent> _result = new ArrayList<CachedEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedEvent _item;
        final long _tmpId;
        // The id is read as a primitive with no null check, unlike the five fields after it.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        // The constructor takes the values in the same order the insertion adapter binds them.
        _item = new CachedEvent(_tmpId,_tmpTitle,_tmpContent,_tmpSource,_tmpTime,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the query released, even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CachedEvent> getAll() {
    ByteDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = ByteDecoder.decode(new byte[] {}, new byte[] {});
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // Same call as in take; getAll differs only in its SQL and in having no argument.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      // Sized to the row count; an empty result gives an empty list rather than null.
      final List<CachedEvent> _result = new ArrayList<CachedEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedEvent _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        // Each row gets a new CachedEvent built the same way as in take.
        _item = new CachedEvent(_tmpId,_tmpTitle,_tmpContent,_tmpSource,_tmpTime,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    ByteDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = ByteDecoder.decode(new byte[] {}, new byte[] {});
    // Acquired with no placeholders; the query text alone decides what is counted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // Only the first column of the first row is read as an int; a cursor with no rows gives 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closed and released in finally, as in the other reads.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CachedEvent first() {
    ByteDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = ByteDecoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column lookups happen before the row check, so a missing column throws even when the
      // result has no rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final CachedEvent _result;
      // Only the first row is read; any later rows are ignored, and an empty result makes the
      // method return null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        // Built only when a row exists; callers must handle the null from the else branch.
        _result = new CachedEvent(_tmpId,_tmpTitle,_tmpContent,_tmpSource,_tmpTime,_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CachedEvent last() {
    ByteDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = ByteDecoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Same lookups as first(); last() differs from it only in its SQL.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecoder.decode(new byte[] {}, new byte[] {}));
      final CachedEvent _result;
      // Also reads the cursor's first row, so which stored event comes back depends on the
      // ordering in this method's query; no rows gives null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        // Built from the one row read, the same way as in first().
        _result = new CachedEvent(_tmpId,_tmpTitle,_tmpContent,_tmpSource,_tmpTime,_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally even when a lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> createEmptyList() {
    // Collections.emptyList returns a shared immutable list, so callers cannot add entries to it.
    return Collections.emptyList();
  }
}
