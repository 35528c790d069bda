/*
 * Carries out the queries of WixNotificationsDao on a Room database. Inserts go through an
 * insertion adapter that binds all twenty columns in a fixed order. The four deletes each reuse
 * one prepared statement through a shared helper that binds the string arguments and runs inside a
 * transaction. Row reads go through a second helper that binds the arguments, walks the cursor and
 * maps each row to a payload by column name. Every cursor and pooled statement is released in a
 * finally block, so one that fails still goes back to its pool.
 */
package com.alrolio.notifications.storage.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrolio.notifications.storage.models.WixNotificationPayload;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO of notifications_db, in the form Room 2.2 generates for WixNotificationsDao; the queries
 * and deletes share one helper each.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WixNotificationsDao_Impl implements WixNotificationsDao {
   // All statements, transactions and queries below go through this one database.
   private final RoomDatabase __db;

   // Turns a payload into an INSERT OR REPLACE, binding its fields to the twenty placeholders in
   // column order.
   private final EntityInsertionAdapter<WixNotificationPayload> __insertionAdapterOfWixNotificationPayload;

   // Each shared statement is compiled once and reused: acquire hands it out and release gives it
   // back for the next call.
   private final SharedSQLiteStatement __preparedStmtOfDeleteById;

   private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

   private final SharedSQLiteStatement __preparedStmtOfDeleteSubGroup;

   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public WixNotificationsDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfWixNotificationPayload = new EntityInsertionAdapter<WixNotificationPayload>(__db) {
         @Override
         public String createQuery() {
            // The column order here must match the bind indices 1 to 20 below. A field added to
            // the entity needs a column here, a bind call and a read in the row converter.
            return "INSERT OR REPLACE INTO `notifications_db` (`notificationId`,`groupKey`,`groupName`,`subGroupKey`,`subGroupTitle`,`style`,`senderId`,`contentTitle`,`contentText`,`contentTextMany`,`sound`,`icon`,`deeplink`,`groupDeeplink`,`subGroupDeeplink`,`data`,`sentTime`,`channelId`,`type`,`extraMetaData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, WixNotificationPayload value) {
            // bindString takes a non-null string, so each text field of the payload has to be set.
            stmt.bindString(1, value.getNotificationId());
            stmt.bindString(2, value.getGroupKey());
            stmt.bindString(3, value.getGroupName());
            stmt.bindString(4, value.getSubGroupKey());
            stmt.bindString(5, value.getSubGroupTitle());
            stmt.bindString(6, value.getStyle());
            stmt.bindString(7, value.getSenderId());
            stmt.bindString(8, value.getContentTitle());
            stmt.bindString(9, value.getContentText());
            stmt.bindString(10, value.getContentTextMany());
            stmt.bindString(11, value.getSound());
            stmt.bindString(12, value.getIcon());
            stmt.bindString(13, value.getDeeplink());
            stmt.bindString(14, value.getGroupDeeplink());
            stmt.bindString(15, value.getSubGroupDeeplink());
            stmt.bindString(16, value.getData());
            // sentTime is the only numeric column and is bound as a long. The queries sort by it.
            stmt.bindLong(17, value.getSentTime());
            stmt.bindString(18, value.getChannelId());
            stmt.bindString(19, value.getType());
            stmt.bindString(20, value.getExtraMetaData());
         }
      };
      this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM notifications_db WHERE notificationId = ?";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM notifications_db WHERE groupKey = ?";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteSubGroup = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM notifications_db WHERE groupKey = ? AND subGroupKey = ?";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM notifications_db";
            return _query;
         }
      };
   }

   @Override
   public long insert(final WixNotificationPayload notification) {
      // Fails fast when called inside a suspending Room transaction, since this plain call would
      // block it.
      __db.assertNotSuspendingTransaction();
      // When insertAndReturnId throws, endTransaction runs without the success mark and the insert
      // is rolled back.
      __db.beginTransaction();
      try {
         // Returns the row id of the row written. A replaced row is deleted and a new one
         // inserted.
         long _result = __insertionAdapterOfWixNotificationPayload.insertAndReturnId(notification);
         __db.setTransactionSuccessful();
         return _result;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void deleteById(final String notificationId) {
      // Binds the id to the only placeholder of the shared statement.
      delete(__preparedStmtOfDeleteById, notificationId);
   }

   @Override
   public void deleteGroup(final String groupKey) {
      delete(__preparedStmtOfDeleteGroup, groupKey);
   }

   @Override
   public void deleteSubGroup(final String groupKey, final String subGroupKey) {
      // Binds groupKey to placeholder 1 and subGroupKey to placeholder 2, following the argument
      // order.
      delete(__preparedStmtOfDeleteSubGroup, groupKey, subGroupKey);
   }

   @Override
   public void deleteAll() {
      // With no arguments, the bind loop in the helper does nothing and the whole table is
      // cleared.
      delete(__preparedStmtOfDeleteAll);
   }

   @Override
   public int count() {
      final String _sql = "SELECT COUNT(*) FROM notifications_db";
      // Takes a pooled query with room for zero arguments.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
      // signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _result;
         // COUNT(*) yields one row. The else branch still gives 0 if no row comes back.
         if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }
         return _result;
      } finally {
         // The cursor is closed and the statement released even when reading fails.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public List<WixNotificationPayload> getAll() {
      return query("SELECT * FROM notifications_db ORDER BY sentTime");
   }

   @Override
   public WixNotificationPayload getById(final String notificationId) {
      // Reuses the list query. Only the first row is kept, and an unknown id gives null.
      final List<WixNotificationPayload> _result = query("SELECT * FROM notifications_db WHERE notificationId = ?", notificationId);
      return _result.isEmpty() ? null : _result.get(0);
   }

   @Override
   public List<WixNotificationPayload> getGroup(final String groupKey) {
      return query("SELECT * FROM notifications_db WHERE groupKey = ? ORDER BY sentTime", groupKey);
   }

   @Override
   public List<WixNotificationPayload> getSubGroup(final String groupKey, final String subGroupKey) {
      return query("SELECT * FROM notifications_db WHERE groupKey = ? AND subGroupKey = ? ORDER BY sentTime", groupKey, subGroupKey);
   }

   @Override
   public List<String> getSubGroupKeys(final String groupKey) {
      // DISTINCT drops repeated keys, and rows with an empty sub-group key are left out.
      final String _sql = "SELECT DISTINCT subGroupKey FROM notifications_db WHERE groupKey = ? AND subGroupKey != ''";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, groupKey);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // The list is sized to the cursor's row count before reading.
         final List<String> _result = new ArrayList<String>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   // Binds each string to its 1-based placeholder, so args[0] goes to 1 and args[1] to 2, then
   // runs the statement in its own transaction.
   private void delete(final SharedSQLiteStatement statement, final String... args) {
      __db.assertNotSuspendingTransaction();
      // The statement is taken from the shared slot before binding and given back in the finally
      // block, so a failed delete still frees it for the next call.
      final SupportSQLiteStatement _stmt = statement.acquire();
      for (int _argIndex = 1; _argIndex <= args.length; _argIndex++) {
         _stmt.bindString(_argIndex, args[_argIndex - 1]);
      }
      __db.beginTransaction();
      try {
         // The number of deleted rows is dropped. Deleting nothing is no error.
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         statement.release(_stmt);
      }
   }

   // The pooled query is sized to the argument count. getSubGroup asks for 2, getAll for 0.
   private List<WixNotificationPayload> query(final String _sql, final String... args) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
      for (int _argIndex = 1; _argIndex <= args.length; _argIndex++) {
         _statement.bindString(_argIndex, args[_argIndex - 1]);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // Rows are added in cursor order, which keeps the sentTime order of the SQL.
         final List<WixNotificationPayload> _result = new ArrayList<WixNotificationPayload>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comAlrolioNotificationsStorageModelsWixNotificationPayload(_cursor));
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   // Columns are found by name, so the order of columns in SELECT * does not matter.
   // getColumnIndexOrThrow throws if the table lacks a column.
   private WixNotificationPayload __entityCursorConverter_comAlrolioNotificationsStorageModelsWixNotificationPayload(Cursor cursor) {
      final String _tmpNotificationId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notificationId"));
      final String _tmpGroupKey = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "groupKey"));
      final String _tmpGroupName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "groupName"));
      final String _tmpSubGroupKey = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "subGroupKey"));
      final String _tmpSubGroupTitle = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "subGroupTitle"));
      final String _tmpStyle = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "style"));
      final String _tmpSenderId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "senderId"));
      final String _tmpContentTitle = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "contentTitle"));
      final String _tmpContentText = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "contentText"));
      final String _tmpContentTextMany = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "contentTextMany"));
      final String _tmpSound = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sound"));
      final String _tmpIcon = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icon"));
      final String _tmpDeeplink = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "deeplink"));
      final String _tmpGroupDeeplink = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "groupDeeplink"));
      final String _tmpSubGroupDeeplink = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "subGroupDeeplink"));
      final String _tmpData = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "data"));
      // sentTime is read as a long to match how it is bound on insert.
      final long _tmpSentTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "sentTime"));
      final String _tmpChannelId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "channelId"));
      final String _tmpType = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type"));
      final String _tmpExtraMetaData = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "extraMetaData"));
      // The argument order must match the payload constructor. A mismatch between two string
      // fields would compile but swap their values.
      return new WixNotificationPayload(_tmpNotificationId, _tmpGroupKey, _tmpGroupName, _tmpSubGroupKey, _tmpSubGroupTitle, _tmpStyle, _tmpSenderId, _tmpContentTitle, _tmpContentText, _tmpContentTextMany, _tmpSound, _tmpIcon, _tmpDeeplink, _tmpGroupDeeplink, _tmpSubGroupDeeplink, _tmpData, _tmpSentTime, _tmpChannelId, _tmpType, _tmpExtraMetaData);
   }
}
