// Stands in for the editor SDK's hatch filter asset (ly.img.android, outside code).
package ly.img.android.pesdk.backend.filter

class FilterAssetHatch(id: String) : FilterAsset(id)
