// Stands in for the editor SDK's bitmap decoding helpers (ly.img.android, outside code).
package ly.img.android.pesdk.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapFactoryUtils {
    fun decodeResource(res: Resources, id: Int): Bitmap = BitmapFactory.decodeResource(res, id)
}
