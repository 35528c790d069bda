/*
 * Room queries over the notifications_db table. Every list of rows is ordered by sentTime, so the
 * last row is the newest, and the notification builders rely on that. Reads return plain values
 * and run on the caller's thread. Deletes remove by id, by group, by group plus sub-group, or
 * everything.
 */
package com.alrolio.notifications.storage.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alrolio.notifications.storage.models.WixNotificationPayload

@Dao
interface WixNotificationsDao {
    /**
     * A row that conflicts with one already stored replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: WixNotificationPayload): Long

    @Query("SELECT COUNT(*) FROM notifications_db")
    fun count(): Int

    /**
     * Oldest first, so the newest push is always the last element.
     */
    @Query("SELECT * FROM notifications_db ORDER BY sentTime")
    fun getAll(): List<WixNotificationPayload>

    @Query("SELECT * FROM notifications_db WHERE notificationId = :notificationId")
    fun getById(notificationId: String): WixNotificationPayload?

    @Query("SELECT * FROM notifications_db WHERE groupKey = :groupKey ORDER BY sentTime")
    fun getGroup(groupKey: String): List<WixNotificationPayload>

    @Query("SELECT * FROM notifications_db WHERE groupKey = :groupKey AND subGroupKey = :subGroupKey ORDER BY sentTime")
    fun getSubGroup(groupKey: String, subGroupKey: String): List<WixNotificationPayload>

    /**
     * Pushes of their own have an empty sub-group key, so they are left out, and DISTINCT returns
     * each sub-group once.
     */
    @Query("SELECT DISTINCT subGroupKey FROM notifications_db WHERE groupKey = :groupKey AND subGroupKey != ''")
    fun getSubGroupKeys(groupKey: String): List<String>

    @Query("DELETE FROM notifications_db WHERE notificationId = :notificationId")
    fun deleteById(notificationId: String)

    @Query("DELETE FROM notifications_db WHERE groupKey = :groupKey")
    fun deleteGroup(groupKey: String)

    @Query("DELETE FROM notifications_db WHERE groupKey = :groupKey AND subGroupKey = :subGroupKey")
    fun deleteSubGroup(groupKey: String, subGroupKey: String)

    @Query("DELETE FROM notifications_db")
    fun deleteAll()
}
