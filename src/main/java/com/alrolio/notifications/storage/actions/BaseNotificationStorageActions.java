/*
 * Storage operations for notification payloads, written as Java sees Kotlin suspend functions.
 * Each method takes a trailing Continuation typed with its result and returns Object, which is
 * either that result or the coroutine suspension marker. Results are a Long for a newly received
 * notification, an Integer count, lists of payloads, a set of subgroup keys, or Unit for clear.
 */
package com.alrolio.notifications.storage.actions;

import com.alrolio.notifications.storage.models.WixNotificationPayload;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BaseNotificationStorageActions {
   Object onNewNotificationReceived(WixNotificationPayload notification, Continuation<? super Long> continuation);

   Object receivedNotificationsCount(Continuation<? super Integer> continuation);

   Object getAllNotifications(Continuation<? super List<WixNotificationPayload>> continuation);

   Object getNotificationsGroup(String groupKey, Continuation<? super List<WixNotificationPayload>> continuation);

   Object getSubGroupsInGroup(String groupKey, Continuation<? super Set<String>> continuation);

   /**
    * The cancel operations and the open operation below all resolve to a list of payloads rather
    * than to Unit.
    */
   Object onNotificationCanceled(String notificationId, Continuation<? super List<WixNotificationPayload>> continuation);

   Object onNotificationOpened(String notificationId, boolean clearGroup, Continuation<? super List<WixNotificationPayload>> continuation);

   Object onNotificationGroupCanceled(String groupKey, Continuation<? super List<WixNotificationPayload>> continuation);

   Object onNotificationSubGroupCanceled(String groupKey, String subGroupKey, Continuation<? super List<WixNotificationPayload>> continuation);

   Object clear(Continuation<? super Unit> continuation);
}
