/*
 * Robolectric tests that drive push handling end to end. Each test builds a Bundle with push(),
 * passes it to PushNotification.onMessageReceived, and then checks three things: the shadow
 * NotificationManager's active notifications, the Room rows read back through the DAO, and the log
 * lines caught by a planted Timber tree. JUnit makes a new instance for each test, so each test
 * builds its own "notifications.db" handle, and tearDown closes it. setUp marks the process as
 * cached before any push arrives. The last tests call NotificationStorageActions'
 * Continuation-taking methods directly through call(), and check the props copy and the dispatcher
 * provider.
 */
package com.alrolio.notifications

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Process
import androidx.room.Room
import com.alrolio.notifications.storage.actions.NotificationStorageActions
import com.alrolio.notifications.storage.db.WixNotificationsDB
import com.alrolio.notifications.storage.models.WixNotificationPayload
import com.alrolio.reactnativenotifications.core.AppLifecycleFacade
import com.alrolio.reactnativenotifications.core.JsIOHelper
import com.alrolio.reactnativenotifications.core.PushNotificationsHost
import com.alrolio.reactnativenotifications.core.notification.NotificationOpenActivity
import com.alrolio.reactnativenotifications.core.notification.PushNotification
import com.alrolio.reactnativenotifications.core.notificationdrawer.PushNotificationsDrawer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notificationManager = app.getSystemService(NotificationManager::class.java)
    /**
     * allowMainThreadQueries lets the test thread read rows synchronously with dao.getAll() and
     * dao.count() right after a push is handled.
     */
    private val db = Room.databaseBuilder(app, WixNotificationsDB::class.java, "notifications.db").allowMainThreadQueries().build()
    private val dao = db.wixNotificationsDAO()
    /**
     * Each entry is "tag: first line of message". Dropping later lines means assertions need not
     * match stack traces or multi-line payload dumps.
     */
    private val logs = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // lineSequence().first() gives an empty string for an empty message, so every log call
            // adds exactly one entry.
            logs += "$tag: ${message.lineSequence().first()}"
        }
    }

    @Before
    fun setUp() {
        Timber.plant(tree)
        // Every test starts with the app in the background. pushesThatAreNotShown shows that a
        // push arriving while the app is visible is neither shown nor stored.
        setVisible(false)
    }

    @After
    fun tearDown() {
        Timber.uproot(tree)
        // The tree is uprooted before the database is closed, so logs from one test never reach
        // the next test's list.
        db.close()
    }

    private fun setVisible(visible: Boolean) {
        // The shadow ActivityManager's process list is replaced by a single entry for this pid, so
        // its importance alone decides whether the app counts as foreground.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            pid = Process.myPid()
            importance = if (visible) ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND else ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
    }

    /**
     * The defaults give a complete, valid payload. The extra pairs are written after them, so they
     * override defaults: "channelId" to "" replaces "general", and "groupKey" to "chats" moves the
     * push to another group.
     */
    private fun push(id: String, vararg fields: Pair<String, String>) = Bundle().apply {
        putString("notificationId", id)
        putString("groupKey", "orders")
        putString("groupName", "Orders")
        putString("contentTitle", "Order $id")
        putString("contentText", "Order $id was placed")
        putString("channelId", "general")
        fields.forEach { putString(it.first, it.second) }
    }

    private fun receive(bundle: Bundle) = PushNotification.onMessageReceived(app, bundle)

    /**
     * The tests expect one notification per push, tagged with its notificationId and numbered 1
     * ("1:1"). A group summary is tagged with its groupKey ("orders:3"), and a subgroup with
     * "groupKey/subGroupKey".
     */
    private fun shown(tag: String, id: Int): Notification? = shadowOf(notificationManager).getNotification(tag, id)

    /**
     * The list is sorted so assertions do not depend on the order in which the drawer posts
     * notifications.
     */
    private fun tags() = notificationManager.activeNotifications.map { "${it.tag}:${it.id}" }.sorted()

    /**
     * Building NotificationOpenActivity with the Intent saved in the notification's contentIntent
     * and calling create() acts as the user tapping that notification.
     */
    private fun open(notification: Notification) =
        Robolectric.buildActivity(NotificationOpenActivity::class.java, shadowOf(notification.contentIntent).savedIntent).create()

    @Test
    fun validPushIsStoredAndShown() {
        // Tracing this push to the stored row: sentTime "1700" becomes 1700L, data and deeplink
        // are stored as given, and the absent type is stored as "".
        receive(push("1", "sentTime" to "1700", "data" to "{\"a\":1}", "deeplink" to "app://orders/1"))

        val notification = shown("1", 1)!!
        assertEquals("Order 1", notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals("Order 1 was placed", notification.extras.getCharSequence(Notification.EXTRA_TEXT))
        assertEquals("general", notification.channelId)
        assertEquals("orders", notification.group)
        assertEquals(listOf("1:1"), tags())
        val row = dao.getAll().single()
        assertEquals(
            listOf("1", "orders", "Orders", "Order 1", "Order 1 was placed", "general", "{\"a\":1}", "app://orders/1", "", 1700L),
            listOf(row.notificationId, row.groupKey, row.groupName, row.contentTitle, row.contentText, row.channelId, row.data, row.deeplink, row.type, row.sentTime)
        )
        // Each receipt logs the push id, its type, whether notifications are enabled and whether
        // its channel is blocked, before any decision to show it.
        assertTrue(logs.contains("Notifications: received 1 (type '', notifications enabled true, channel blocked false)"))
    }

    @Test
    fun pushesThatAreNotShown() {
        // A channel with IMPORTANCE_NONE is what the log later reports as "channel blocked true"
        // for the "blocked" push.
        notificationManager.createNotificationChannel(NotificationChannel("muted", "Muted", NotificationManager.IMPORTANCE_NONE))
        receive(push("silent", "type" to "silent"))
        // Empty strings count as missing: this push produces the first expected error, with
        // contentText and channelId listed.
        receive(push("missing", "contentText" to "", "channelId" to ""))
        receive(push("unknownChannel", "channelId" to "nope"))
        receive(push("badTime", "sentTime" to "soon"))
        receive(push("blocked", "channelId" to "muted"))
        // An inbox style without a subGroupKey fails to parse, which gives the fourth,
        // NotificationStyleSubGroupsOnlyException, error.
        receive(push("inbox", "style" to "inbox"))
        setVisible(true)
        receive(push("visible"))
        setVisible(false)
        // With notifications disabled, the push is still logged as received (enabled false) but
        // not shown or stored.
        shadowOf(notificationManager).setNotificationsEnabled(false)
        receive(push("disabled"))

        assertEquals(emptyList<String>(), tags())
        assertEquals(emptyList<WixNotificationPayload>(), dao.getAll())
        // The regex cuts the "; payload: ..." part up to "; missing", so the expected strings do
        // not depend on how the Bundle prints.
        val errors = logs.filter { it.contains("Error: ") }.map { it.replace(Regex("; payload: .*; missing"), "; missing") }
        // The errors follow push order: "missing", then "unknownChannel" (no fields missing, but
        // the channel is invalid), then "badTime" (every field reported missing), then "inbox".
        // The silent, blocked, visible and disabled pushes log no error.
        assertEquals(
            listOf(
                "MissingFieldsError: Invalid payload, missing mandatory fields or channelId is not valid; missing fields: [contentText, channelId]; invalid channelId: true",
                "MissingFieldsError: Invalid payload, missing mandatory fields or channelId is not valid; missing fields: []; invalid channelId: true",
                "MissingFieldsError: Invalid payload, missing mandatory fields or channelId is not valid; missing fields: [notificationId, groupKey, contentText, channelId]; invalid channelId: true",
                "PushNotificationParseError: com.alrolio.notifications.creators.NotificationStyleSubGroupsOnlyException: InboxStyle/MessagingStyle are only for subGroups!; missing fields: []; invalid channelId: false"
            ),
            errors
        )
        val received = logs.filter { it.startsWith("Notifications: received") }
        // All eight pushes are logged on receipt, even though none of them ends up in the drawer
        // or the store.
        assertEquals(8, received.size)
        assertTrue(received.contains("Notifications: received blocked (type '', notifications enabled true, channel blocked true)"))
        assertTrue(received.contains("Notifications: received disabled (type '', notifications enabled false, channel blocked false)"))
    }

    @Test
    fun openingAPushRemovesItAndUpdatesItsGroup() {
        // A launcher activity must resolve for the package, because opening a notification is
        // expected to start it with the notification's bundle.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, "com.alrolio.MainActivity"))
        shadowOf(app.packageManager).addIntentFilterForActivity(
            ComponentName(app, "com.alrolio.MainActivity"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
        receive(push("1", "deeplink" to "app://orders/1"))
        receive(push("2"))
        receive(push("3", "groupKey" to "chats"))
        // Group "orders" has two members, so it gets a summary tagged "orders". "chats" has one
        // member and gets none.
        assertEquals(listOf("1:1", "2:1", "3:1", "orders:3"), tags())

        open(shown("1", 1)!!)
        // Removing push 1 leaves "orders" with a single member, so its summary goes too. The row
        // for 1 is deleted from the store as well.
        assertEquals(listOf("2:1", "3:1"), tags())
        assertEquals(listOf("2", "3"), dao.getAll().map { it.notificationId })
        val launch = shadowOf(app).nextStartedActivity
        assertEquals("com.alrolio.MainActivity", launch.component!!.className)
        // The started activity carries the opened push under LAUNCH_NOTIFICATION_KEY, with its id
        // as "extra_notification_id" and its deeplink.
        val opened = launch.getBundleExtra(PushNotification.LAUNCH_NOTIFICATION_KEY)!!
        assertEquals("1", opened.getString("extra_notification_id"))
        assertEquals("app://orders/1", opened.getString("deeplink"))

        // Push 4 gives "orders" two members again, so the summary "orders:3" is posted once more.
        receive(push("4"))
        // Opening the summary clears every member of its group, here 2 and 4, from both drawer and
        // store, leaving only "chats" push 3.
        open(shown("orders", 3)!!)
        assertEquals(listOf("3:1"), tags())
        assertEquals(listOf("3"), dao.getAll().map { it.notificationId })
    }

    @Test
    fun subGroupShowsAsOneStyledNotification() {
        receive(push("1", "subGroupKey" to "bob", "subGroupTitle" to "Bob", "style" to "inbox", "contentText" to "hi", "sentTime" to "1"))
        receive(push("2", "subGroupKey" to "bob", "subGroupTitle" to "Bob", "style" to "inbox", "contentText" to "there", "contentTextMany" to "2 messages", "sentTime" to "2"))
        // Two pushes sharing subGroupKey "bob" collapse into one notification tagged "orders/bob".
        // No per-push notification and no group summary appear.
        assertEquals(listOf("orders/bob:2"), tags())
        val notification = shown("orders/bob", 2)!!
        assertEquals("Bob", notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        // The title comes from subGroupTitle. The text comes from contentTextMany ("2 messages")
        // rather than either contentText, and each push's contentText becomes one inbox line.
        assertEquals("2 messages", notification.extras.getCharSequence(Notification.EXTRA_TEXT))
        assertEquals(listOf("hi", "there"), notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)!!.map { it.toString() })

        open(notification)
        // Opening the collapsed notification removes both underlying pushes from the store.
        assertEquals(emptyList<String>(), tags())
        assertEquals(0, dao.count())
    }

    @Test
    fun clearAllEmptiesTheDrawerAndTheStore() {
        receive(push("1"))
        receive(push("2", "groupKey" to "chats"))
        // The clear-all request spans groups "orders" and "chats" and empties both the drawer and
        // the database.
        PushNotificationsDrawer.get(app).onAllNotificationsClearRequest()
        assertEquals(emptyList<String>(), tags())
        assertEquals(0, dao.count())
    }

    /**
     * The action receives the Continuation and returns either the value itself or the suspended
     * marker, and suspendCoroutineUninterceptedOrReturn handles both outcomes. runBlocking keeps
     * the test thread waiting until the value is delivered.
     */
    private fun <T> call(action: (Continuation<T>) -> Any?): T =
        runBlocking { suspendCoroutineUninterceptedOrReturn { action(it) } }

    /**
     * Only the fields that storage uses to group and order rows are set; the rest keep
     * EMPTY_INVALID_PAYLOAD's values.
     */
    private fun row(id: String, groupKey: String, subGroupKey: String, sentTime: Long) =
        WixNotificationPayload.EMPTY_INVALID_PAYLOAD.copy(notificationId = id, groupKey = groupKey, subGroupKey = subGroupKey, sentTime = sentTime)

    @Test
    fun storageActions() {
        // A separate in-memory database keeps these rows apart from the file database the push
        // tests use.
        val memory = Room.inMemoryDatabaseBuilder(app, WixNotificationsDB::class.java).allowMainThreadQueries().build()
        val storage = NotificationStorageActions(memory.wixNotificationsDAO())
        val rows = listOf(row("a1", "a", "s", 3), row("a2", "a", "s", 1), row("a3", "a", "", 2), row("b1", "b", "t", 4), row("b2", "b", "", 5), row("c1", "c", "", 6))
        rows.forEach { call<Long> { c -> storage.onNewNotificationReceived(it, c) } }
        // Re-adding a1 with new contentText replaces the old row: the count stays 6, and the new
        // text shows up in group "a".
        call<Long> { storage.onNewNotificationReceived(rows[0].copy(contentText = "again"), it) }

        assertEquals(6, call<Int> { storage.receivedNotificationsCount(it) })
        // The rows come back in sentTime order: a2=1, a3=2, a1=3, b1=4, b2=5, c1=6.
        assertEquals(listOf("a2", "a3", "a1", "b1", "b2", "c1"), call<List<WixNotificationPayload>> { storage.getAllNotifications(it) }.map { it.notificationId })
        assertEquals("again", call<List<WixNotificationPayload>> { storage.getNotificationsGroup("a", it) }.last().contentText)
        // a3 has an empty subGroupKey and is not reported as a subgroup, so group "a" yields only
        // "s".
        assertEquals(setOf("s"), call<Set<String>> { storage.getSubGroupsInGroup("a", it) })
        // Cancelling subgroup "s" returns its removed rows in sentTime order, a2 (1) before a1
        // (3).
        assertEquals(listOf("a2", "a1"), call<List<WixNotificationPayload>> { storage.onNotificationSubGroupCanceled("a", "s", it) }.map { it.notificationId })
        assertEquals(listOf("a3"), call<List<WixNotificationPayload>> { storage.onNotificationCanceled("a3", it) }.map { it.notificationId })
        // a3 was already removed, so opening it returns nothing.
        assertEquals(emptyList<WixNotificationPayload>(), call<List<WixNotificationPayload>> { storage.onNotificationOpened("a3", false, it) })
        // With true, opening b2 returns every row of its group, b1 and b2.
        assertEquals(listOf("b1", "b2"), call<List<WixNotificationPayload>> { storage.onNotificationOpened("b2", true, it) }.map { it.notificationId })
        assertEquals(listOf("c1"), call<List<WixNotificationPayload>> { storage.onNotificationOpened("c1", false, it) }.map { it.notificationId })
        // c1 is stored again so the group cancel below has a row to return, and it is stored once
        // more before clear() so clear empties a non-empty table.
        call<Long> { storage.onNewNotificationReceived(rows[5], it) }
        assertEquals(listOf("c1"), call<List<WixNotificationPayload>> { storage.onNotificationGroupCanceled("c", it) }.map { it.notificationId })
        call<Long> { storage.onNewNotificationReceived(rows[5], it) }
        call<Unit> { storage.clear(it) }
        assertEquals(0, call<Int> { storage.receivedNotificationsCount(it) })
        memory.close()
    }

    @Test
    fun propsAndDispatchers() {
        val bundle = push("1")
        val props = ((app as PushNotificationsHost).createPushNotification(app, bundle, AppLifecycleFacade(app), JsIOHelper()) as WixPushNotification).getProps()
        // The props wrap the very Bundle they were built from, not a copy.
        assertSame(bundle, props.asBundle())
        // Title and body read as empty even though contentTitle and contentText are set in the
        // Bundle.
        assertEquals("", props.title)
        assertEquals("", props.body)
        val copy = props.copy()
        // Editing the copy's Bundle leaves the original's notificationId at "1", so copy() gives
        // the props a separate Bundle.
        copy.asBundle().putString("notificationId", "2")
        assertNotSame(bundle, copy.asBundle())
        assertEquals("1", bundle.getString("notificationId"))

        // Each provider method is expected to hand back the matching standard kotlinx Dispatchers
        // object itself.
        val dispatchers = DefaultDispatcherProvider()
        assertSame(Dispatchers.IO, dispatchers.io())
        assertSame(Dispatchers.Main, dispatchers.main())
        assertSame(Dispatchers.Default, dispatchers.default_())
        assertSame(Dispatchers.Unconfined, dispatchers.unconfined())
    }
}
