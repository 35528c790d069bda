package com.alrolio.notifications.storage.actions

import com.alrolio.notifications.storage.db.WixNotificationsDao
import com.alrolio.notifications.storage.models.WixNotificationPayload
import kotlin.coroutines.Continuation

/**
 * The storage actions on the notifications table. Each returns its result at once, never the
 * suspension marker, so it runs on the caller's thread (never the main one). The cancel and open
 * actions return the rows they removed.
 */
class NotificationStorageActions(private val dao: WixNotificationsDao) : BaseNotificationStorageActions {

    override fun onNewNotificationReceived(notification: WixNotificationPayload, continuation: Continuation<in Long>): Any =
        dao.insert(notification)

    override fun receivedNotificationsCount(continuation: Continuation<in Int>): Any = dao.count()

    override fun getAllNotifications(continuation: Continuation<in List<WixNotificationPayload>>): Any = dao.getAll()

    override fun getNotificationsGroup(groupKey: String, continuation: Continuation<in List<WixNotificationPayload>>): Any =
        dao.getGroup(groupKey)

    override fun getSubGroupsInGroup(groupKey: String, continuation: Continuation<in Set<String>>): Any =
        dao.getSubGroupKeys(groupKey).toSet()

    override fun onNotificationCanceled(notificationId: String, continuation: Continuation<in List<WixNotificationPayload>>): Any =
        listOfNotNull(dao.getById(notificationId)).also { dao.deleteById(notificationId) }

    /**
     * With clearGroup, the opened notification's whole group goes.
     */
    override fun onNotificationOpened(notificationId: String, clearGroup: Boolean, continuation: Continuation<in List<WixNotificationPayload>>): Any {
        val opened = dao.getById(notificationId) ?: return emptyList<WixNotificationPayload>()
        return if (clearGroup) onNotificationGroupCanceled(opened.groupKey, continuation) else onNotificationCanceled(notificationId, continuation)
    }

    override fun onNotificationGroupCanceled(groupKey: String, continuation: Continuation<in List<WixNotificationPayload>>): Any =
        dao.getGroup(groupKey).also { dao.deleteGroup(groupKey) }

    override fun onNotificationSubGroupCanceled(groupKey: String, subGroupKey: String, continuation: Continuation<in List<WixNotificationPayload>>): Any =
        dao.getSubGroup(groupKey, subGroupKey).also { dao.deleteSubGroup(groupKey, subGroupKey) }

    override fun clear(continuation: Continuation<in Unit>): Any = dao.deleteAll()
}
