/*
 * A Room database over the single notifications entity, at schema version 1, with no schema
 * exported.
 */
package com.alrolio.notifications.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.alrolio.notifications.storage.models.WixNotificationPayload

@Database(entities = [WixNotificationPayload::class], version = 1, exportSchema = false)
abstract class WixNotificationsDB : RoomDatabase() {
    abstract fun wixNotificationsDAO(): WixNotificationsDao
}
