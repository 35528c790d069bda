// Stands in for the editor SDK's GL object base (ly.img.android, outside code). OpenGL is a renderer: a value bound to
// the GL context is a plain holder here, as there is one context for good.
package ly.img.android.opengl.canvas

import kotlin.reflect.KProperty

abstract class GlObject {

    class GlContextBound<T>(initializer: () -> T) {
        private var value: T = initializer()

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
        }
    }
}
