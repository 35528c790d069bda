package com.garlanex.config

import java.lang.ref.WeakReference

/**
 * A registered listener with its Config; both are held weakly, so the item dies with either of them
 */
class OnConfigUpdateListenerItem(l: OnConfigUpdateListener, config: Config) {
  val listenerRef = WeakReference(l)
  val configRef = WeakReference(config)

  fun isDead(): Boolean = listenerRef.get() == null || configRef.get() == null

  fun isEqual(l: OnConfigUpdateListener, config: Config): Boolean =
    listenerRef.get() === l && configRef.get() === config
}
