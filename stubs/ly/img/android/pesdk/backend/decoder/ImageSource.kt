// Stands in for the editor SDK's image source (ly.img.android, outside code): a drawable resource or a Uri,
// whose size and format are read from its header (BitmapFactory bounds decode) on first use.
package ly.img.android.pesdk.backend.decoder

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.model.ImageSize
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class ImageSource private constructor(@DrawableRes val resourceId: Int, val uri: Uri?) : Parcelable {

    private val bounds: BitmapFactory.Options by lazy {
        BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            openStream()?.use { BitmapFactory.decodeStream(it, null, this) }
        }
    }

    /** ImageSize.ZERO when the source can't be read as an image. */
    val size: ImageSize
        get() = if (bounds.outWidth > 0 && bounds.outHeight > 0) ImageSize(bounds.outWidth, bounds.outHeight) else ImageSize.ZERO

    val imageFormat: ImageFileFormat
        get() = ImageFileFormat.values().firstOrNull { it.mimeType != null && it.mimeType == bounds.outMimeType } ?: ImageFileFormat.UNSUPPORTED

    fun isSupportedImage(): Boolean = imageFormat != ImageFileFormat.UNSUPPORTED && !size.isZero

    private fun openStream(): InputStream? = try {
        when {
            uri != null && uri.scheme == "file" -> FileInputStream(uri.path)
            uri != null -> IMGLY.appContext.contentResolver.openInputStream(uri)
            resourceId != 0 -> IMGLY.appContext.resources.openRawResource(resourceId)
            else -> null
        }
    } catch (e: IOException) {
        null
    } catch (e: Resources.NotFoundException) {
        null
    }

    /** The decoded image, null when the source can't be read as one. */
    fun getBitmap(): Bitmap? = openStream()?.use { BitmapFactory.decodeStream(it) }

    override fun equals(other: Any?) = other is ImageSource && other.resourceId == resourceId && other.uri == uri

    override fun hashCode() = resourceId * 31 + (uri?.hashCode() ?: 0)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resourceId)
        dest.writeParcelable(uri, flags)
    }

    companion object {
        @JvmStatic
        fun create(@DrawableRes resourceId: Int) = ImageSource(resourceId, null)

        @JvmStatic
        fun create(uri: Uri?) = ImageSource(0, uri)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageSource> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) = ImageSource(source.readInt(), source.readParcelable(Uri::class.java.classLoader))
            override fun newArray(size: Int): Array<ImageSource?> = arrayOfNulls(size)
        }
    }
}
