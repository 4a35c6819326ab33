/*
 * Supplies the concrete Room database behind AppDatabase: it builds the SQLite open helper around
 * a DatabaseOpenDelegate, registers the six tables with the invalidation tracker, and empties them
 * in clearAllTables. Each DAO getter creates its object on first call under a lock on this
 * instance and returns that same object afterwards. The static helpers hand inherited state, the
 * callback list and the connection field, to code outside the class.
 */
package com.BelmeNex.dataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.album.DatabaseOpenDelegate;
import app.album.DataHolder;
import app.album.MediaDao;
import app.tags.SlideShowBinding;

import app.album.AlbumDao2;

import app.gallery.media.GroupHolder;

import app.groups.GroupBinding;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once by its getter; volatile makes a value written
   * inside the lock visible to the unlocked first check on other threads.
   */
  public volatile MediaDao mediaDao;

  public volatile GroupHolder groupDao;

  public volatile AlbumDao2 albumDao;

  public volatile DataHolder exactGroupDao;

  public volatile GroupBinding tagDao;

  public volatile SlideShowBinding tagMediaDao;

  // DatabaseOpenDelegate lives outside this class, so it reaches the callbacks, the connection and
  // the invalidation tracker through these.
  public static List getCallbacks(AppDatabase_Impl db) { return db.mCallbacks; }
  /**
   * These nine helpers are identical; each returns the same inherited mCallbacks list.
   */
  public static List getCallbacks2(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List getCallbacks3(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List getCallbacks4(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List getCallbacks5(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List getCallbacks6(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List getCallbacks7(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List getCallbacks8(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List getCallbacks9(AppDatabase_Impl db) { return db.mCallbacks; }

  /**
   * Writes the given connection into the inherited mDatabase field without opening or checking it.
   */
  public static void setDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) { db.mDatabase = database; }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase database) { super.internalInitInvalidationTracker(database); }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The open callback joins the configuration, a delegate bound to this database and two fixed
    // hash strings; the configuration's helper factory then builds the SQLite helper under
    // config.name.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this),  
        "345dfe51dc25e80206fecf6e8fd083d5", "ed84bbfb983ffc589e89a7ecba4b1319");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables or views are tracked and only the six named tables
    // report changes; these names match the tables cleared below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "album","media","IndividualGroup","ExactSimilarGroup","Tag","TagMedia");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread before any data is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign key checks to commit lets the six deletes run in this order even if one
      // table references another; by commit every table is empty, so no check fails.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `album`");
      _db.execSQL("DELETE FROM `media`");
      _db.execSQL("DELETE FROM `IndividualGroup`");
      _db.execSQL("DELETE FROM `ExactSimilarGroup`");
      _db.execSQL("DELETE FROM `Tag`");
      _db.execSQL("DELETE FROM `TagMedia`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even when a delete throws: the full WAL checkpoint folds the log into the main
      // file, and VACUUM, which SQLite refuses inside a transaction, runs only when no outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediaDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GroupHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AlbumDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DataHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GroupBinding.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SlideShowBinding.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Both this set and the list below are empty, so Room applies no automatic migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final MediaDao getMediaDao() {
    // Double-checked locking: once set, the unlocked read returns at once; otherwise the second
    // check inside synchronized(this) stops two threads that both saw null from creating two DAOs.
    // The other five getters follow the same pattern.
    if (mediaDao != null) {
      return mediaDao;
    } else {
      synchronized(this) {
        if(mediaDao == null) {
          mediaDao = new MediaDao(this);
        }
        return mediaDao;
      }
    }
  }

  @Override
  public final GroupHolder getGroupDao() {
    if (groupDao != null) {
      return groupDao;
    } else {
      synchronized(this) {
        if(groupDao == null) {
          groupDao = new GroupHolder(this);
        }
        return groupDao;
      }
    }
  }

  @Override
  public final AlbumDao2 getAlbumDao() {
    if (albumDao != null) {
      return albumDao;
    } else {
      synchronized(this) {
        if(albumDao == null) {
          albumDao = new AlbumDao2(this);
        }
        return albumDao;
      }
    }
  }

  @Override
  public final DataHolder getExactGroupDao() {
    if (exactGroupDao != null) {
      return exactGroupDao;
    } else {
      synchronized(this) {
        if(exactGroupDao == null) {
          exactGroupDao = new DataHolder(this);
        }
        return exactGroupDao;
      }
    }
  }

  @Override
  public final GroupBinding getTagDao() {
    if (tagDao != null) {
      return tagDao;
    } else {
      synchronized(this) {
        if(tagDao == null) {
          tagDao = new GroupBinding(this);
        }
        return tagDao;
      }
    }
  }

  @Override
  public final SlideShowBinding getTagMediaDao() {
    if (tagMediaDao != null) {
      return tagMediaDao;
    } else {
      synchronized(this) {
        if(tagMediaDao == null) {
          tagMediaDao = new SlideShowBinding(this);
        }
        return tagMediaDao;
      }
    }
  }
}
