/*
 * Keeps the stored pushes and what the notification shade shows in step. A new push is written to
 * the notifications table, then its group is read back. From those rows the push itself, its
 * sub-group notification and the group's summary are shown or cancelled. Opening a notification
 * deletes rows and redraws from what is left in the same way. Storage calls block the caller while
 * they run on the io context, and their results come straight back through storageCall. The single
 * instance is made by init and read by getInstance.
 */
package com.alrolio.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.room.Room
import com.alrolio.`R$string`
import com.alrolio.notifications.creators.NotificationCreator
import com.alrolio.notifications.storage.actions.BaseNotificationStorageActions
import com.alrolio.notifications.storage.actions.NotificationStorageActions
import com.alrolio.notifications.storage.db.WixNotificationsDB
import com.alrolio.notifications.storage.models.WixNotificationPayload
import com.alrolio.notifications.storage.models.getMissingMandatoryFields
import com.alrolio.notifications.utils.logNotification
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Shows the pushes and keeps them in the notifications table. Each shown notification is tagged:
 * a push of its own by its id, a sub-group by "group/sub-group", a group's summary by its group key.
 */
class WixNotificationManager private constructor(private val context: Context) {
    /**
     * The system service that every notify and cancel below goes through.
     */
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * The Room database is built once per manager. The DAO behind these actions runs on the thread
     * that calls it, so every storage call below is wrapped in runBlocking(io).
     */
    private val storage: BaseNotificationStorageActions = NotificationStorageActions(
        Room.databaseBuilder(context, WixNotificationsDB::class.java, DB_NAME).build().wixNotificationsDAO()
    )
    private val io = DefaultDispatcherProvider().io()
    private val creator = NotificationCreator(context)

    /**
     * On Android 8 and later the app's own channel, with id and name from resources, is registered
     * at once, so channelIdIsValid accepts it from the start.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    context.getString(`R$string`.notificationChannelID),
                    context.getString(`R$string`.notificationsChannel),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }

    fun notificationIsValid(payload: WixNotificationPayload): Boolean =
        payload.getMissingMandatoryFields().isEmpty() && channelIdIsValid(payload)

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * A channel that does not exist gives a null importance, so it counts as not blocked. Before
     * Android 8 nothing counts as blocked.
     */
    fun isChannelBlocked(payload: WixNotificationPayload): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(payload.channelId)?.importance == NotificationManager.IMPORTANCE_NONE

    /**
     * The channel must exist; before Android 8 there are no channels, and any id passes.
     */
    fun channelIdIsValid(payload: WixNotificationPayload): Boolean =
        payload.channelId.isNotBlank() &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager.getNotificationChannel(payload.channelId) != null)

    /**
     * Only writes a log line with the push's id and type and the two flags. Nothing is stored or
     * sent.
     */
    fun sendBiNotificationReceived(payload: WixNotificationPayload, notificationsAreEnabled: Boolean, channelIsBlocked: Boolean) {
        logNotification("received ${payload.notificationId} (type '${payload.type}', notifications enabled $notificationsAreEnabled, channel blocked $channelIsBlocked)")
    }

    fun notifyWithNewNotification(payload: WixNotificationPayload) {
        // A push of its own is built before it is stored, so one that cannot be shown is not kept.
        val notification = if (payload.subGroupKey.isEmpty()) creator.create(payload) else null
        // runBlocking holds the calling thread until both calls finish. The group is read after
        // the insert, so it already holds the new row, in sentTime order.
        val group = runBlocking(io) {
            storageCall<Long> { storage.onNewNotificationReceived(payload, it) }
            storageCall<List<WixNotificationPayload>> { storage.getNotificationsGroup(payload.groupKey, it) }
        }
        if (notification != null) {
            // Tag and id together name a notification, so a later push with the same id replaces
            // this one in place.
            notificationManager.notify(payload.notificationId, NOTIFICATION_ID, notification)
        } else {
            // A sub-group push is not shown alone. Its whole sub-group is redrawn as one
            // notification from the group just read, which already contains the new row.
            showSubGroup(payload.groupKey, payload.subGroupKey, group)
        }
        // The summary is rechecked on every push, since the new one may take the group past one
        // shown notification.
        showSummary(payload.groupKey, group)
    }

    /**
     * Removes the opened push (its whole group for a summary, its whole sub-group for a sub-group)
     * and updates what its group still shows.
     */
    fun notificationOpened(notificationId: String, isGroupNotification: Boolean) {
        // Example: opening push p of sub-group s in group g deletes p, then the rest of s. Group g
        // is read again and s, now empty, is cancelled. The summary of g is then recounted from
        // what remains.
        val (removed, groups) = runBlocking(io) {
            val removed = storageCall<List<WixNotificationPayload>> { storage.onNotificationOpened(notificationId, isGroupNotification, it) }.toMutableList()
            // Only the first removed row with a sub-group is looked at, so opening one push of a
            // sub-group clears all of it. When the whole group was already deleted, this call
            // finds nothing more.
            removed.firstOrNull { it.subGroupKey.isNotEmpty() }?.let { opened ->
                removed += storageCall<List<WixNotificationPayload>> { storage.onNotificationSubGroupCanceled(opened.groupKey, opened.subGroupKey, it) }
            }
            // Each affected group is read once, after all deletes, so the redraws below see only
            // the rows that are left.
            removed to removed.map { it.groupKey }.distinct().associateWith { groupKey ->
                storageCall<List<WixNotificationPayload>> { storage.getNotificationsGroup(groupKey, it) }
            }
        }
        // Pushes of their own have nothing to redraw, so their notification is simply cancelled.
        removed.filter { it.subGroupKey.isEmpty() }.forEach { notificationManager.cancel(it.notificationId, NOTIFICATION_ID) }
        // distinct keeps a sub-group from being redrawn once per removed row. groups always holds
        // the key, since it was built from the same removed rows.
        removed.filter { it.subGroupKey.isNotEmpty() }.map { it.groupKey to it.subGroupKey }.distinct()
            .forEach { (groupKey, subGroupKey) -> showSubGroup(groupKey, subGroupKey, groups.getValue(groupKey)) }
        // A group left empty, or with one shown notification, loses its summary.
        groups.forEach { (groupKey, group) -> showSummary(groupKey, group) }
    }

    fun removeAllNotifications() {
        // Only the stored rows are removed. No notification is cancelled here.
        runBlocking(io) { storageCall<Unit> { storage.clear(it) } }
    }

    /**
     * The tag joins both keys, so group "chat" with sub-group "a" gives "chat/a", and equal
     * sub-group keys in different groups stay apart.
     */
    private fun showSubGroup(groupKey: String, subGroupKey: String, group: List<WixNotificationPayload>) {
        val subGroup = group.filter { it.subGroupKey == subGroupKey }
        if (subGroup.isEmpty()) {
            // An emptied sub-group loses its notification. Otherwise it is rebuilt from its rows
            // in sentTime order.
            notificationManager.cancel("$groupKey/$subGroupKey", SUB_GROUP_ID)
        } else {
            notificationManager.notify("$groupKey/$subGroupKey", SUB_GROUP_ID, creator.createSubGroup(subGroup))
        }
    }

    /**
     * A group that shows more than one notification (pushes of their own and sub-groups) gets a
     * summary.
     */
    private fun showSummary(groupKey: String, group: List<WixNotificationPayload>) {
        // Example: two pushes of their own, plus three rows of sub-group "a" and one of "b", give
        // 2 + 2 = 4 shown, so the group gets a summary. A group holding only sub-group "a" counts
        // 1, and its summary is cancelled.
        val shown = group.count { it.subGroupKey.isEmpty() } + group.map { it.subGroupKey }.filter { it.isNotEmpty() }.distinct().size
        if (shown > 1) {
            notificationManager.notify(groupKey, SUMMARY_ID, creator.createSummary(group))
        } else {
            notificationManager.cancel(groupKey, SUMMARY_ID)
        }
    }

    /**
     * The storage actions return their result at once instead of the suspension marker, so that
     * value becomes the result here and the continuation is never resumed.
     */
    private suspend fun <T> storageCall(action: (Continuation<T>) -> Any?): T =
        suspendCoroutineUninterceptedOrReturn { action(it) }

    companion object {
        private const val DB_NAME = "notifications.db"
        /**
         * The three ids keep the three kinds apart, so a push id that equals a group key or a
         * sub-group tag cannot replace the other notification.
         */
        private const val NOTIFICATION_ID = 1
        private const val SUB_GROUP_ID = 2
        private const val SUMMARY_ID = 3

        /**
         * Reading this before init throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: WixNotificationManager

        /**
         * Called from the Application's onCreate, before any push is handled.
         */
        fun init(context: Context) {
            // The application context is held, so the manager does not keep an activity alive.
            instance = WixNotificationManager(context.applicationContext)
        }

        fun getInstance(): WixNotificationManager = instance
    }
}
