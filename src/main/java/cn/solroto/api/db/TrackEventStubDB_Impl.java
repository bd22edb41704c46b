/*
 * Room database implementation at schema version 1, holding one validated table of six columns and
 * one lazily created RecordDao. createOpenHelper wraps a RoomOpenHelper delegate that creates,
 * drops and validates the schema, and notifies registered callbacks; the resulting helper is what
 * getOpenHelper returns to the other methods. clearAllTables empties the data through that helper
 * inside a transaction. getTrackEventStubDao hands out a single RecordDaoImpl bound to this
 * database.
 */
package cn.solroto.api.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.trackevent.RecordDao;
import app.trackevent.RecordDaoImpl;

import app.text.ByteDecoder;

@SuppressWarnings("unchecked")
public final class TrackEventStubDB_Impl extends TrackEventStubDB {
  /**
   * Volatile so that a DAO assigned under the lock is seen fully built by threads that read it
   * without locking.
   */
  public volatile RecordDao trackEventStubDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version, and the two trailing strings are the identity hash and legacy
    // hash that RoomOpenHelper compares with those stored in the database file to detect a schema
    // change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs once on a fresh database file, executing the three statements in this order.
        _db.execSQL(ByteDecoder.decode(new byte[]{},
                new byte[]{}));
        _db.execSQL(ByteDecoder.decode(new byte[]{},
                new byte[]{}));
        _db.execSQL(ByteDecoder.decode(new byte[]{},
                new byte[]{}));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the schema destructively; after the drop statement, every
        // registered callback is told that data was discarded.
        _db.execSQL(ByteDecoder.decode(new byte[]{},
                new byte[]{}));
        if (mCallbacks != null) {
          // The size is read once, so callbacks added while looping are not visited.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored, and invalidation tracking set up on it, before user
        // callbacks run, so that code in onOpen can already query and observe changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Triggers used to sync full-text tables are removed before a migration so they can be
        // recreated to match the new schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of the table; the capacity of 6 matches the six columns added below.
        final HashMap<String, TableInfo.Column> _columnsTrackEventStub = new HashMap<String, TableInfo.Column>(6);
        // Only this column is not-null and at primary-key position 1; the five others are nullable
        // and outside the key (position 0).
        _columnsTrackEventStub.put(ByteDecoder.decode(new byte[]{},
                new byte[]{}), new TableInfo.Column(ByteDecoder.decode(new byte[]{},
                new byte[]{}), ByteDecoder.decode(new byte[]{},
                new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackEventStub.put(ByteDecoder.decode(new byte[]{},
                new byte[]{}), new TableInfo.Column(ByteDecoder.decode(new byte[]{},
                new byte[]{}), ByteDecoder.decode(new byte[]{},
                new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackEventStub.put(ByteDecoder.decode(new byte[]{},
                new byte[]{}), new TableInfo.Column(ByteDecoder.decode(new byte[]{},
                new byte[]{}), ByteDecoder.decode(new byte[]{},
                new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackEventStub.put(ByteDecoder.decode(new byte[]{},
                new byte[]{}), new TableInfo.Column(ByteDecoder.decode(new byte[]{},
                new byte[]{}), ByteDecoder.decode(new byte[]{},
                new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackEventStub.put(ByteDecoder.decode(new byte[]{},
                new byte[]{}), new TableInfo.Column(ByteDecoder.decode(new byte[]{},
                new byte[]{}), ByteDecoder.decode(new byte[]{},
                new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackEventStub.put(ByteDecoder.decode(new byte[]{},
                new byte[]{}), new TableInfo.Column(ByteDecoder.decode(new byte[]{},
                new byte[]{}), ByteDecoder.decode(new byte[]{},
                new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so a table that has any fails the comparison
        // below.
        HashSet<TableInfo.ForeignKey> _foreignKeysTrackEventStub = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesTrackEventStub = new HashSet<TableInfo.Index>(0);
        TableInfo _infoTrackEventStub = new TableInfo(ByteDecoder.decode(new byte[]{},
                new byte[]{}), _columnsTrackEventStub, _foreignKeysTrackEventStub, _indicesTrackEventStub);
        TableInfo _existingTrackEventStub = TableInfo.read(_db, ByteDecoder.decode(new byte[]{},
                new byte[]{}));
        // On mismatch the message joins the expected and the found table descriptions, and
        // RoomOpenHelper refuses to open the database with it.
        if (! _infoTrackEventStub.equals(_existingTrackEventStub)) {
          return new RoomOpenHelper.ValidationResult(false, ByteDecoder.decode(new byte[]{},
                  new byte[]{}) + _infoTrackEventStub + ByteDecoder.decode(new byte[]{},
                  new byte[]{}) + _existingTrackEventStub);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, ByteDecoder.decode(new byte[]{},
            new byte[]{}), ByteDecoder.decode(new byte[]{},
            new byte[]{}));
    // With a null name, Room's open helper keeps the database in memory rather than in a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no shadow tables and no views, so only the named table is tracked for
    // invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, ByteDecoder.decode(new byte[]{},
            new byte[]{}));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(ByteDecoder.decode(new byte[]{},
              new byte[]{}));
      // Without this mark, endTransaction rolls the delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Placed in finally so it still runs if the delete fails; the cursor is closed at once
      // because only the statement's effect is needed.
      _db.query(ByteDecoder.decode(new byte[]{},
              new byte[]{})).close();
      // Skipped while an enclosing transaction is still open on this connection, for example when
      // the caller wrapped clearAllTables in its own transaction.
      if (!_db.inTransaction()) {
        _db.execSQL(ByteDecoder.decode(new byte[]{},
                new byte[]{}));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // RecordDao needs no type converters, hence the empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecordDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Version 1 has no auto-migrations; the returned list is fixed-size and empty.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public RecordDao getTrackEventStubDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second check
    // inside the lock keeps two threads from each building a RecordDaoImpl.
    if (trackEventStubDao != null) {
      return trackEventStubDao;
    } else {
      synchronized(this) {
        if(trackEventStubDao == null) {
          trackEventStubDao = new RecordDaoImpl(this);
        }
        return trackEventStubDao;
      }
    }
  }
}
