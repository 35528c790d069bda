// Stands in for the editor SDK's sequenced task (ly.img.android, outside code): a block that runs on the worker, after
// the tasks added before it.
package ly.img.android.pesdk.utils

class SequenceRunnable(groupId: String, name: String, private val block: () -> Unit) :
    ThreadUtils.SequencedThreadRunnable("$groupId.$name") {
    override fun run() {
        block()
    }
}
