// Stands in for the editor SDK's transform handle layer (ly.img.android, outside code): only the handle line thickness.
package ly.img.android.pesdk.backend.layer

class TransformUILayer {
    companion object {
        /** In dp. */
        const val EDGE_THICKNESS = 2f
    }
}
