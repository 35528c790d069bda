package com.garlanex.storage

import android.content.Context
import com.garlanex.config.Config
import com.garlanex.config.Relation
import com.garlanex.ipc.IPC

/**
 * Sets and removes values by the rules of the config.
 * A value set in a storage goes on to the storages that the rules relate to it:
 * hard relations (`=>`, `<=>`) overwrite the value there, soft ones (`->`, `<->`) only fill a key
 * that is not set there yet, and a storage that `!` keeps apart from the first one gets nothing.
 * From a storage that took the value it goes on by that storage's rules too.
 * Every application keeps a copy of all storages, so the installed applications get the same call.
 */
class DataSetter(
  private val context: Context,
  private val storage: Storage,
  private val config: Config
) {
  /**
   * Sets the value; the installed applications get it only if it changed something here,
   * so a set that comes back from them stops.
   */
  fun set(storage: String, key: String, value: String, storageIds: List<String>) {
    if (write(storage, key, value)) {
      ipc().set(config.appIds.convertToAndroidIds(storageIds), storage, key, value)
    }
  }

  /**
   * Removes the key from the storage and from the storages that hard relations take its values to:
   * a soft relation never takes a value away.
   */
  fun remove(storage: String, key: String, storageIds: List<String>) {
    var changed = false
    walk(storage) { storageId, relation ->
      val takes = relation?.isSoft() != true
      if (takes && this.storage.get(storageId, key) != null) {
        this.storage.remove(storageId, key)
        changed = true
      }
      takes
    }

    if (changed) ipc().remove(config.appIds.convertToAndroidIds(storageIds), storage, key)
  }

  /**
   * Sets the value and sends it to the installed applications even if nothing changed here,
   * so applications that missed it catch up.
   */
  fun forceUpdateRelatedApps(storage: String, key: String, value: String, storageIds: List<String>) {
    write(storage, key, value)
    ipc().set(config.appIds.convertToAndroidIds(storageIds), storage, key, value)
  }

  private fun ipc() = IPC(context, config.getMyStorageId())

  /**
   * Writes the value by the rules; tells if anything changed
   */
  private fun write(storage: String, key: String, value: String): Boolean {
    var changed = false
    walk(storage) { storageId, relation ->
      val old = this.storage.get(storageId, key)
      val takes = relation?.isSoft() != true || old == null
      if (takes && old != value) {
        this.storage.set(storageId, key, value)
        changed = true
      }
      takes
    }
    return changed
  }

  /**
   * Goes from the storage along the rules. `take` gets each storage with the relation that leads there
   * (null for the first one) and tells if the storage takes the change; only then the walk goes on from it.
   */
  private fun walk(storage: String, take: (String, Relation?) -> Boolean) {
    val excluded = config.rules.getExcluded(storage)
    val taken = mutableSetOf<String>()
    val next = ArrayDeque<Pair<String, Relation?>>()
    next.add(storage to null)

    while (next.isNotEmpty()) {
      val (storageId, relation) = next.removeFirst()
      if (storageId in taken || storageId in excluded || !take(storageId, relation)) continue

      taken.add(storageId)
      next.addAll(config.rules.getImplied(storageId))
    }
  }
}
