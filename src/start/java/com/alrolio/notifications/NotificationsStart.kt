/*
 * Drives the push-notification core end to end inside Robolectric. It builds push bundles, feeds
 * them to PushNotification.onMessageReceived, opens one through its content intent and clears the
 * drawer, printing the shown notifications and the table's rows after each step. The local helpers
 * share the NotificationManager, the Room DAO and the channel id captured at the top of start.
 * Each receive sees whatever process importance setVisible last set through the ActivityManager
 * shadow. Timber output is routed to stdout while the steps run and uprooted at the end.
 */
package com.alrolio.notifications

import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Process
import androidx.room.Room
import com.alrolio.`R$string`
import com.alrolio.notifications.storage.db.WixNotificationsDB
import com.alrolio.reactnativenotifications.core.notification.NotificationOpenActivity
import com.alrolio.reactnativenotifications.core.notification.PushNotification
import com.alrolio.reactnativenotifications.core.notificationdrawer.PushNotificationsDrawer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * Push notifications: delivers a few pushes to the core's entry, as the push service would, opens
 * one as a tap would, clears all, and prints the shown notifications and the table's rows.
 */
object NotificationsStart {
    fun start(app: Application) {
        val notificationManager = app.getSystemService(NotificationManager::class.java)
        // allowMainThreadQueries lets show call dao.getAll synchronously on the calling thread;
        // without it Room rejects queries on the main thread.
        val dao = Room.databaseBuilder(app, WixNotificationsDB::class.java, "notifications.db")
            .allowMainThreadQueries().build().wixNotificationsDAO()
        // Every push carries this channel id from the app's string resources unless a push
        // overrides it.
        val channel = app.getString(`R$string`.notificationChannelID)

        // Every push shares groupKey "orders", and the title and text come from the id: push("3")
        // gives "Order 3" and "Order 3 was placed". The extra pairs are put after the defaults, so
        // they override them: push("3", "contentText" to "") leaves contentText empty.
        fun push(id: String, vararg fields: Pair<String, String>) = Bundle().apply {
            putString("notificationId", id)
            putString("groupKey", "orders")
            putString("groupName", "Orders")
            putString("contentTitle", "Order $id")
            putString("contentText", "Order $id was placed")
            putString("channelId", channel)
            fields.forEach { putString(it.first, it.second) }
        }

        fun show() {
            // Sorting by tag keeps the output order stable. The open step below finds push 1 by
            // the tag "1".
            notificationManager.activeNotifications.sortedBy { it.tag }.forEach {
                val extras = it.notification.extras
                // A notification flagged FLAG_GROUP_SUMMARY is labelled, so a summary for the
                // shared "orders" group shows apart from the pushes themselves.
                println("  shown ${it.tag}: ${extras.getCharSequence(Notification.EXTRA_TITLE)} / ${extras.getCharSequence(Notification.EXTRA_TEXT)}" +
                    if (it.notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) " (group summary)" else "")
            }
            dao.getAll().forEach { println("  row ${it.notificationId} in ${it.groupKey}: ${it.contentTitle} / ${it.contentText}") }
        }

        fun receive(what: String, bundle: Bundle) {
            println("notifications: push received, $what")
            PushNotification.onMessageReceived(app, bundle)
            show()
        }

        fun setVisible(visible: Boolean) {
            // Replaces the running process list with a single entry for this pid. Foreground
            // importance makes the app count as visible, and cached importance counts as
            // background.
            shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
                pid = Process.myPid()
                importance = if (visible) ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND else ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
            }))
        }

        // Prints the error reports and the "received" events.
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Only the first line of each message is printed, so a multi-line message or a
                // stack trace takes one line.
                println("  log $tag: ${message.lineSequence().first()}")
            }
        }
        // The tree is planted before the first receive so that logs from onMessageReceived are
        // printed.
        Timber.plant(log)
        // Robolectric starts the app in the foreground; a push mostly finds it in the background.
        setVisible(false)
        receive("valid", push("1"))
        receive("silent", push("2", "type" to "silent"))
        receive("missing contentText and channelId", push("3", "contentText" to "", "channelId" to ""))
        receive("valid, same group", push("4"))
        // Push 5 arrives while the app is visible. Visibility is set back to background
        // afterwards, so the open step runs as it would from the background.
        setVisible(true)
        receive("while the app is visible", push("5"))
        setVisible(false)

        println("notifications: push 1 opened (its content intent starts ${NotificationOpenActivity::class.java.simpleName})")
        // first throws NoSuchElementException if no shown notification has the tag "1".
        val opened = notificationManager.activeNotifications.first { it.tag == "1" }.notification.contentIntent
        // savedIntent is the Intent wrapped by the PendingIntent. Creating the activity with that
        // Intent runs the open handling as a tap would.
        Robolectric.buildActivity(NotificationOpenActivity::class.java, shadowOf(opened).savedIntent).create()
        show()

        println("notifications: clear all")
        // The clear goes through the drawer singleton. The show after it prints what is left in
        // the manager and in the table.
        PushNotificationsDrawer.get(app).onAllNotificationsClearRequest()
        show()
        Timber.uproot(log)
    }
}
