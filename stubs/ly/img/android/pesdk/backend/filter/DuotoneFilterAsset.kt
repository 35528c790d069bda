// Stands in for the editor SDK's duotone filter asset (ly.img.android, outside code).
package ly.img.android.pesdk.backend.filter

class DuotoneFilterAsset(id: String, val lightColor: Int, val darkColor: Int) : FilterAsset(id)
