// Stands in for the editor SDK's device orientation sensor (ly.img.android, outside code): a plain stand-in for the
// device sensor, which nothing in this fragment starts.
package ly.img.android.pesdk.utils

class OrientationSensor private constructor() {

    fun stop() {}

    companion object {
        private val instance = OrientationSensor()

        fun getInstance(): OrientationSensor = instance
    }
}
