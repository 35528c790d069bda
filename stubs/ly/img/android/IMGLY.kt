// Stands in for the editor SDK's entry object (ly.img.android, outside code): it keeps the application context.
package ly.img.android

import android.content.Context
import android.content.res.Resources

class IMGLY {
    companion object {
        private var context: Context? = null

        @get:JvmName("appContextInstance")
        val appContext: Context
            get() = context ?: throw IllegalStateException("IMGLY.init was not called")

        fun getAppContext(): Context = appContext

        val appResource: Resources
            get() = appContext.resources

        fun init(context: Context) {
            this.context = context.applicationContext ?: context
        }
    }
}
