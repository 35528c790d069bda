/*
 * Supplies kotlinx coroutine dispatchers: the interface requires only io(), while DefaultImpls
 * holds static functions returning the main, default, IO and unconfined dispatchers.
 */
package com.alrolio.notifications;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public interface DispatcherProvider {
   CoroutineDispatcher io();

   /**
    * Each helper ignores its provider argument and returns the global dispatcher from Dispatchers,
    * so the result never depends on which provider is passed.
    */
   final class DefaultImpls {
      public static CoroutineDispatcher main(DispatcherProvider provider) {
         return Dispatchers.getMain();
      }

      public static CoroutineDispatcher default_(DispatcherProvider provider) {
         return Dispatchers.getDefault();
      }

      public static CoroutineDispatcher io(DispatcherProvider provider) {
         return Dispatchers.getIO();
      }

      public static CoroutineDispatcher unconfined(DispatcherProvider provider) {
         return Dispatchers.getUnconfined();
      }
   }
}
