/*
 * Turns stored payloads into Android notifications: one for a push of its own, one for each
 * sub-group, and one summary for each group. All three go through a shared builder that sets icon,
 * title fallback, channel, group key and the tap intent. A tap opens NotificationOpenActivity with
 * a push id, a group flag and a deeplink, and a separate PendingIntent is kept for each id and
 * flag pair.
 */
package com.alrolio.notifications.creators

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import com.alrolio.`R$string`
import com.alrolio.notifications.storage.models.WixNotificationPayload
import com.alrolio.reactnativenotifications.core.notification.NotificationOpenActivity

/**
 * Builds the Android notifications of the pushes. The styles "inbox" and "messaging" show a whole
 * sub-group (its pushes, oldest first) in one notification.
 */
internal class NotificationCreator(private val context: Context) {

    fun create(payload: WixNotificationPayload): Notification {
        // These two styles are refused for a push of its own. Such a push with an empty sub-group
        // key throws here, before it is stored.
        if (payload.style == INBOX || payload.style == MESSAGING) {
            throw NotificationStyleSubGroupsOnlyException()
        }
        return builder(payload, payload.contentTitle, payload.contentText, openIntent(payload.notificationId, false, payload.deeplink)).build()
    }

    fun createSubGroup(subGroup: List<WixNotificationPayload>): Notification {
        // The rows come in sentTime order and must not be empty, since last() would throw. The
        // newest row gives the style, title and deeplink.
        val latest = subGroup.last()
        // Example: with three pushes and contentTextMany set, that text is shown. With
        // contentTextMany empty, or with a single push, contentText is shown.
        val text = if (subGroup.size > 1) latest.contentTextMany.ifEmpty { latest.contentText } else latest.contentText
        val builder = builder(latest, latest.subGroupTitle, text, openIntent(latest.notificationId, false, latest.subGroupDeeplink))
        when (latest.style) {
            // Each push adds its contentText as one line, oldest first. Styles other than these
            // two keep the plain title and text.
            INBOX -> builder.setStyle(NotificationCompat.InboxStyle().also { style -> subGroup.forEach { style.addLine(it.contentText) } })
            MESSAGING -> builder.setStyle(
                NotificationCompat.MessagingStyle(Person.Builder().setName(fallbackTitle()).build()).also { style ->
                    style.conversationTitle = latest.subGroupTitle
                    // The conversation's user is named by the fallback title. Each message is
                    // credited to its push's contentTitle, or to the fallback when that is empty.
                    subGroup.forEach { style.addMessage(it.contentText, it.sentTime, Person.Builder().setName(it.contentTitle.ifEmpty { fallbackTitle() }).build()) }
                }
            )
        }
        return builder.build()
    }

    fun createSummary(group: List<WixNotificationPayload>): Notification {
        val latest = group.last()
        // The summary uses the newest push's text and the group's own name and deeplink, and its
        // tap carries isGroup true.
        return builder(latest, latest.groupName, latest.contentText, openIntent(latest.notificationId, true, latest.groupDeeplink))
            .setGroupSummary(true)
            .build()
    }

    private fun builder(payload: WixNotificationPayload, title: String, text: String, contentIntent: PendingIntent) =
        NotificationCompat.Builder(context, payload.channelId)
            .setSmallIcon(context.resources.getIdentifier(payload.icon, "drawable", context.packageName).takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon)
            .setContentTitle(title.ifEmpty { fallbackTitle() })
            .setContentText(text)
            .setGroup(payload.groupKey)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)

    /**
     * Opening starts the core's NotificationOpenActivity with the extras that WixPushNotification
     * reads.
     */
    private fun openIntent(notificationId: String, isGroup: Boolean, deeplink: String): PendingIntent {
        val intent = Intent(context, NotificationOpenActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("extra_notification_id", notificationId)
            .putExtra("isGroup", isGroup)
            .putExtra("deeplink", deeplink)
        // The request code hashes the id with the flag, so a push and a summary built from that
        // same push get separate PendingIntents. FLAG_UPDATE_CURRENT writes the newest extras into
        // an existing match.
        return PendingIntent.getActivity(context, "$notificationId/$isGroup".hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun fallbackTitle() = context.getString(`R$string`.notificationsFallbackTitle)

    private companion object {
        const val INBOX = "inbox"
        const val MESSAGING = "messaging"
    }
}
