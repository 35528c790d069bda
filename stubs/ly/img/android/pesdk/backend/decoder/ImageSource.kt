// Stands in for the editor SDK's image source (ly.img.android, outside code): a drawable resource or a Uri,
// whose size and format are read from its header (BitmapFactory bounds decode) on first use.
package ly.img.android.pesdk.backend.decoder

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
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

    /** The context that opens the source; the app's when null. */
    var context: Context? = null

    private val bounds: BitmapFactory.Options by lazy {
        BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            openStream()?.use { BitmapFactory.decodeStream(it, null, this) }
        }
    }

    /** Only raster images are decoded here. */
    val isVector: Boolean
        get() = false

    /** ImageSize.ZERO when the source can't be read as an image. */
    val size: ImageSize
        get() = if (bounds.outWidth > 0 && bounds.outHeight > 0) ImageSize(bounds.outWidth, bounds.outHeight).turnedBy(rotation) else ImageSize.ZERO

    /** The clockwise turn (0, 90, 180 or 270) that the EXIF orientation asks for; the image is shown turned. */
    private val rotation: Int by lazy {
        try {
            when (openStream()?.use { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1) }) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            0
        }
    }

    private fun ImageSize.turnedBy(degrees: Int) = if (degrees % 180 == 0) this else ImageSize(height, width)

    val imageFormat: ImageFileFormat
        get() = ImageFileFormat.values().firstOrNull { it.mimeType != null && it.mimeType == bounds.outMimeType } ?: ImageFileFormat.UNSUPPORTED

    fun isSupportedImage(): Boolean = imageFormat != ImageFileFormat.UNSUPPORTED && !size.isZero

    /**
     * The image, turned as its EXIF says, decoded at about width × height (sampled down by powers of two) and scaled
     * to exactly that size when exact. Null when the source can't be decoded.
     */
    fun getBitmap(width: Int, height: Int, exact: Boolean): Bitmap? {
        val size = size
        if (size.isZero || width <= 0 || height <= 0) return null
        var sampleSize = 1
        while (size.width / (sampleSize * 2) >= width && size.height / (sampleSize * 2) >= height) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = openStream()?.use { BitmapFactory.decodeStream(it, null, options) }?.let { turn(it, rotation) } ?: return null
        if (!exact || (bitmap.width == width && bitmap.height == height)) return bitmap
        return Bitmap.createScaledBitmap(bitmap, width, height, true).also { if (it !== bitmap) bitmap.recycle() }
    }

    private fun turn(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) return bitmap
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val turnedWidth = if (degrees == 180) width else height
        val turned = IntArray(width * height)
        for (y in 0 until height) for (x in 0 until width) {
            val index = when (degrees) {
                90 -> x * turnedWidth + (height - 1 - y)
                180 -> (height - 1 - y) * turnedWidth + (width - 1 - x)
                else -> (width - 1 - x) * turnedWidth + y
            }
            turned[index] = pixels[y * width + x]
        }
        bitmap.recycle()
        return Bitmap.createBitmap(turned, turnedWidth, width * height / turnedWidth, Bitmap.Config.ARGB_8888)
    }

    /** Bitmaps are decoded anew for each request, so there is nothing kept to drop. */
    fun invalidate() {}

    private fun openStream(): InputStream? = try {
        val context = context ?: IMGLY.appContext
        when {
            uri != null && uri.scheme == "file" -> FileInputStream(uri.path)
            uri != null -> context.contentResolver.openInputStream(uri)
            resourceId != 0 -> context.resources.openRawResource(resourceId)
            else -> null
        }
    } catch (e: IOException) {
        null
    } catch (e: Resources.NotFoundException) {
        null
    }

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
