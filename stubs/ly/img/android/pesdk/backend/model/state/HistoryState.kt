// Stands in for the editor SDK's undo history (ly.img.android, outside code): per level, a list of steps, each the
// saved values of some settings, and the current step. A tool keeps its start and end at its level - 1 and its own
// steps at its level.
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.Settings

class HistoryState : ImglyState() {

    private class Level {
        val steps = ArrayList<MutableMap<Class<out Settings>, Settings.SaveState>>()
        var index = -1
    }

    private val levels = HashMap<Int, Level>()

    private fun level(level: Int) = levels.getOrPut(level) { Level() }

    private fun snapshot(settings: Array<Class<out Settings>>): MutableMap<Class<out Settings>, Settings.SaveState> =
        settings.associateWithTo(HashMap()) { getStateModel(it).createSaveState() }

    private fun revert(step: Map<Class<out Settings>, Settings.SaveState>) {
        step.forEach { (type, saved) -> getStateModel(type).revertState(saved) }
    }

    @Synchronized
    fun removeAll(level: Int) {
        levels.remove(level)
    }

    /** Adds to the current step the settings that it lacks (to a first step when the level has none). */
    @Synchronized
    fun updateMissingStates(level: Int, settings: Array<Class<out Settings>>) {
        val history = level(level)
        if (history.index < 0) {
            history.steps.add(HashMap())
            history.index = 0
        }
        val step = history.steps[history.index]
        settings.forEach { if (!step.containsKey(it)) step[it] = getStateModel(it).createSaveState() }
    }

    /** A new step from the current values; the steps undone before are dropped. */
    fun save(level: Int, settings: Array<Class<out Settings>>) {
        synchronized(this) {
            val history = level(level)
            while (history.steps.size > history.index + 1) history.steps.removeAt(history.steps.lastIndex)
            history.steps.add(snapshot(settings))
            history.index++
        }
        dispatchEvent("HistoryState.HISTORY_CREATED")
    }

    /** The current step takes the current values. */
    @Synchronized
    fun update(level: Int, settings: Array<Class<out Settings>>) {
        val history = level(level)
        if (history.index < 0) updateMissingStates(level, settings) else history.steps[history.index].putAll(snapshot(settings))
    }

    fun undo(level: Int) {
        synchronized(this) {
            val history = level(level)
            if (history.index <= 0) return
            history.index--
            revert(history.steps[history.index])
        }
        dispatchEvent("HistoryState.UNDO")
    }

    fun redo(level: Int) {
        synchronized(this) {
            val history = level(level)
            if (history.index >= history.steps.lastIndex) return
            history.index++
            revert(history.steps[history.index])
        }
        dispatchEvent("HistoryState.REDO")
    }

    /** Back to the values the level started from (the current step of the level below), dropping the level's steps. */
    @Synchronized
    fun revertToInitial(level: Int) {
        val below = levels[level - 1]
        val initial = if (below != null && below.index >= 0) below.steps[below.index] else levels[level]?.steps?.firstOrNull()
        initial?.let { revert(it) }
        levels.remove(level)
    }
}
