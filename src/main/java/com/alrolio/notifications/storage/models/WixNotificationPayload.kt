package com.alrolio.notifications.storage.models

import android.os.Bundle
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A push's data, one row of notifications_db. The push's bundle carries each column under its own
 * name, as strings.
 */
@Entity(tableName = "notifications_db")
data class WixNotificationPayload(
    @PrimaryKey val notificationId: String,
    val groupKey: String,
    val groupName: String,
    val subGroupKey: String,
    val subGroupTitle: String,
    val style: String,
    val senderId: String,
    val contentTitle: String,
    val contentText: String,
    val contentTextMany: String,
    val sound: String,
    val icon: String,
    val deeplink: String,
    val groupDeeplink: String,
    val subGroupDeeplink: String,
    val data: String,
    val sentTime: Long,
    val channelId: String,
    val type: String,
    val extraMetaData: String
) {
    val isSilent: Boolean
        get() = type == "silent"

    companion object {
        val EMPTY_INVALID_PAYLOAD = createFromBundle(Bundle())

        /**
         * A missing key reads as ""; sentTime is a number in milliseconds, and anything else there
         * throws.
         */
        fun createFromBundle(bundle: Bundle): WixNotificationPayload {
            fun get(key: String) = bundle.getString(key, "")
            return WixNotificationPayload(
                get("notificationId"), get("groupKey"), get("groupName"), get("subGroupKey"),
                get("subGroupTitle"), get("style"), get("senderId"), get("contentTitle"),
                get("contentText"), get("contentTextMany"), get("sound"), get("icon"), get("deeplink"),
                get("groupDeeplink"), get("subGroupDeeplink"), get("data"), get("sentTime").ifEmpty { "0" }.toLong(),
                get("channelId"), get("type"), get("extraMetaData")
            )
        }
    }
}

/**
 * The names of the fields that a shown notification needs and the payload leaves blank.
 */
fun WixNotificationPayload.getMissingMandatoryFields(): List<String> =
    listOf("notificationId" to notificationId, "groupKey" to groupKey, "contentText" to contentText, "channelId" to channelId)
        .filter { it.second.isBlank() }
        .map { it.first }
