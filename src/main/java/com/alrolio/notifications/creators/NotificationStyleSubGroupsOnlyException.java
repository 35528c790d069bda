/*
 * Unchecked exception with a fixed message saying InboxStyle and MessagingStyle apply only to
 * subgroups.
 */
package com.alrolio.notifications.creators;

public final class NotificationStyleSubGroupsOnlyException extends RuntimeException {
   public NotificationStyleSubGroupsOnlyException() {
      super("InboxStyle/MessagingStyle are only for subGroups!");
   }
}
