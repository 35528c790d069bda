// Stands in for the editor SDK's "copy all EXIF of the source" mode (ly.img.android, outside code).
package ly.img.android.pesdk.backend.exif.modes

class ExifModeCopyAll : ExifMode()
