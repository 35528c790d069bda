/*
 * Room database for a single table, notifications_db, holding WixNotificationPayload rows.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, opens and validates that
 * schema. On open it stores the database, starts the invalidation tracker and notifies registered
 * callbacks. createInvalidationTracker watches the same table, clearAllTables empties it, and
 * wixNotificationsDAO lazily builds one shared DAO. The CREATE statement and the column map in
 * onValidateSchema must describe the same layout, or opening fails validation.
 */
package com.alrolio.notifications.storage.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@Instrumented
public final class WixNotificationsDB_Impl extends WixNotificationsDB {
   /**
    * volatile ensures that a DAO published inside the synchronized block is seen fully built by a
    * thread taking the lock-free fast path.
    */
   private volatile WixNotificationsDao _wixNotificationsDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Schema version 1. The two strings after the delegate are the identity hash and legacy hash
      // that RoomOpenHelper compares with the value stored in room_master_table.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // Raw SQLiteDatabase instances are routed through the New Relic instrumentation
            if (!((Object) _db instanceof SQLiteDatabase)) {
               // Twenty NOT NULL columns with notificationId as primary key; sentTime is the only
               // INTEGER. IF NOT EXISTS keeps a rerun from failing on an existing table.
               _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications_db` (`notificationId` TEXT NOT NULL, `groupKey` TEXT NOT NULL, `groupName` TEXT NOT NULL, `subGroupKey` TEXT NOT NULL, `subGroupTitle` TEXT NOT NULL, `style` TEXT NOT NULL, `senderId` TEXT NOT NULL, `contentTitle` TEXT NOT NULL, `contentText` TEXT NOT NULL, `contentTextMany` TEXT NOT NULL, `sound` TEXT NOT NULL, `icon` TEXT NOT NULL, `deeplink` TEXT NOT NULL, `groupDeeplink` TEXT NOT NULL, `subGroupDeeplink` TEXT NOT NULL, `data` TEXT NOT NULL, `sentTime` INTEGER NOT NULL, `channelId` TEXT NOT NULL, `type` TEXT NOT NULL, `extraMetaData` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
            } else {
               SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,
                       "CREATE TABLE IF NOT EXISTS `notifications_db` (`notificationId` TEXT NOT NULL, `groupKey` TEXT NOT NULL, `groupName` TEXT NOT NULL, `subGroupKey` TEXT NOT NULL, `subGroupTitle` TEXT NOT NULL, `style` TEXT NOT NULL, `senderId` TEXT NOT NULL, `contentTitle` TEXT NOT NULL, `contentText` TEXT NOT NULL, `contentTextMany` TEXT NOT NULL, `sound` TEXT NOT NULL, `icon` TEXT NOT NULL, `deeplink` TEXT NOT NULL, `groupDeeplink` TEXT NOT NULL, `subGroupDeeplink` TEXT NOT NULL, `data` TEXT NOT NULL, `sentTime` INTEGER NOT NULL, `channelId` TEXT NOT NULL, `type` TEXT NOT NULL, `extraMetaData` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
            }

            // room_master_table holds the identity hash Room checks on later opens to detect a
            // schema change.
            if (!((Object) _db instanceof SQLiteDatabase)) {
               _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            } else {
               SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,
                       "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            }

            // INSERT OR REPLACE overwrites the single fixed-id row instead of failing on a
            // duplicate key. The hash written here is the same string passed as the first hash to
            // RoomOpenHelper.
            if (!((Object) _db instanceof SQLiteDatabase)) {
               _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83dbee34292b79a85955d2db2c0d86a8')");
            } else {
               SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,
                       "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83dbee34292b79a85955d2db2c0d86a8')");
            }
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // Only the entity table is dropped here; callbacks are then told a destructive
            // migration happened.
            if (!((Object) _db instanceof SQLiteDatabase)) {
               _db.execSQL("DROP TABLE IF EXISTS `notifications_db`");
            } else {
               SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,
                       "DROP TABLE IF EXISTS `notifications_db`");
            }

            // mCallbacks is null when no callbacks were registered, so each loop guards against
            // it.
            if (WixNotificationsDB_Impl.this.mCallbacks != null) {
               int size = WixNotificationsDB_Impl.this.mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  WixNotificationsDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
               }
            }
         }

         @Override
         protected void onCreate(SupportSQLiteDatabase _db) {
            // Forwards first-time creation to each registered callback in registration order.
            if (WixNotificationsDB_Impl.this.mCallbacks != null) {
               int size = WixNotificationsDB_Impl.this.mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  WixNotificationsDB_Impl.this.mCallbacks.get(i).onCreate(_db);
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // The database is stored before the tracker is initialized on it, and callbacks run
            // last so they see both steps done.
            WixNotificationsDB_Impl.this.mDatabase = _db;
            WixNotificationsDB_Impl.this.internalInitInvalidationTracker(_db);
            if (WixNotificationsDB_Impl.this.mCallbacks != null) {
               int size = WixNotificationsDB_Impl.this.mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  WixNotificationsDB_Impl.this.mCallbacks.get(i).onOpen(_db);
               }
            }
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Runs before migrations and removes any FTS sync triggers Room created.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         // Nothing needs to happen after migration for this schema.
         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Each Column takes name, type, notNull, primary-key position (0 for none), default
            // value and origin. Only notificationId has position 1, matching PRIMARY
            // KEY(notificationId); the map is sized for the 20 columns.
            HashMap<String, TableInfo.Column> _columnsNotificationsDb = new HashMap<>(20);
            _columnsNotificationsDb.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, 1));
            _columnsNotificationsDb.put("groupKey", new TableInfo.Column("groupKey", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("subGroupKey", new TableInfo.Column("subGroupKey", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("subGroupTitle", new TableInfo.Column("subGroupTitle", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("senderId", new TableInfo.Column("senderId", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("contentTitle", new TableInfo.Column("contentTitle", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("contentText", new TableInfo.Column("contentText", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("contentTextMany", new TableInfo.Column("contentTextMany", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("sound", new TableInfo.Column("sound", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("deeplink", new TableInfo.Column("deeplink", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("groupDeeplink", new TableInfo.Column("groupDeeplink", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("subGroupDeeplink", new TableInfo.Column("subGroupDeeplink", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("sentTime", new TableInfo.Column("sentTime", "INTEGER", true, 0, null, 1));
            _columnsNotificationsDb.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
            _columnsNotificationsDb.put("extraMetaData", new TableInfo.Column("extraMetaData", "TEXT", true, 0, null, 1));
            // No foreign keys or indices are expected, so a table read back with an index would
            // not compare equal.
            HashSet<TableInfo.ForeignKey> _foreignKeysNotificationsDb = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesNotificationsDb = new HashSet<>(0);
            TableInfo _infoNotificationsDb = new TableInfo("notifications_db", _columnsNotificationsDb, _foreignKeysNotificationsDb, _indicesNotificationsDb);
            // Reads the live table layout from the open database. equals then compares the name,
            // columns, foreign keys and indices with the expected layout.
            TableInfo _existingNotificationsDb = TableInfo.read(_db, "notifications_db");
            // On mismatch, both layouts go into the failure message so the differing column is
            // visible.
            if (!_infoNotificationsDb.equals(_existingNotificationsDb)) {
               return new RoomOpenHelper.ValidationResult(false,
                       "notifications_db(com.alrolio.notifications.storage.models.WixNotificationPayload).\n Expected:\n"
                       + _infoNotificationsDb + "\n Found:\n" + _existingNotificationsDb);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "83dbee34292b79a85955d2db2c0d86a8", "349d1c0ca2a74f1a0b5af2f4a47badb4");
      // Wraps the delegate in a framework open-helper configuration under the configured database
      // name; the configured factory creates the actual helper.
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
      builder.name(config.name);
      builder.callback(_openCallback);
      SupportSQLiteOpenHelper.Configuration configuration = builder.build();
      return config.sqliteOpenHelperFactory.create(configuration);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // There are no FTS shadow tables and no views, so the tracker observes only
      // notifications_db.
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"notifications_db"});
   }

   @Override
   public void clearAllTables() {
      // Throws if called on the main thread, unless main-thread queries were allowed in the
      // builder.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // The delete runs inside a transaction, so a failure rolls it back.
         super.beginTransaction();
         if (!((Object) _db instanceof SQLiteDatabase)) {
            _db.execSQL("DELETE FROM `notifications_db`");
         } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `notifications_db`");
         }
         super.setTransactionSuccessful();
      } finally {
         // endTransaction commits only if setTransactionSuccessful was reached; it always runs,
         // even when the delete throws.
         super.endTransaction();
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
         // still open; it rebuilds the file to reclaim space.
         if (!_db.inTransaction()) {
            if (!((Object) _db instanceof SQLiteDatabase)) {
               _db.execSQL("VACUUM");
            } else {
               SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
            }
         }
      }
   }

   @Override
   public WixNotificationsDao wixNotificationsDAO() {
      // Double-checked lazy init: after the first call, reads skip the lock. If two threads both
      // see null, the second check inside the lock makes the later one return the DAO the first
      // created, so only one instance is ever built.
      if (this._wixNotificationsDao != null) {
         return this._wixNotificationsDao;
      }
      synchronized (this) {
         if (this._wixNotificationsDao == null) {
            this._wixNotificationsDao = new WixNotificationsDao_Impl(this);
         }
         return this._wixNotificationsDao;
      }
   }
}
