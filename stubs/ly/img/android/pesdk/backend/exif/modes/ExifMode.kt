// Stands in for the editor SDK's EXIF handling mode (ly.img.android, outside code).
package ly.img.android.pesdk.backend.exif.modes

abstract class ExifMode
