// Stands in for the editor SDK's camera location provider (ly.img.android.acs, outside code; GPS is a device, plain stand-in).
package ly.img.android.acs

abstract class GPSLocationProvider
