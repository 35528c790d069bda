/*
 * Holds camera options, all stored as ValueImp properties with RevertStrategy.PRIMITIVE. They
 * cover whether the editor opens after capture, a four-component background color, the output
 * folder, name, URI and type, and an optional GPS location provider class. locationProvider builds
 * a provider from that class on demand and caches it in a plain field.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.acs.GPSLocationProvider
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class CameraSettings(parcel: Parcel? = null) : ImglySettings(parcel) {

    open var doOpenEditorAfterCapture: Boolean by ValueImp(true, revertStrategy = RevertStrategy.PRIMITIVE, ownStateUpdate = true)

    var backgroundColor: FloatArray by ValueImp(floatArrayOf(0f, 0f, 0f, 1f), revertStrategy = RevertStrategy.PRIMITIVE, ownStateUpdate = true)

    /**
     * Only the class is kept as a setting; the instance built from it lives in
     * gpsLocationProvider.
     */
    private var gpsLocationProviderClass: Class<out GPSLocationProvider>? by ValueImp(revertStrategy = RevertStrategy.PRIMITIVE, ownStateUpdate = true)

    /**
     * Plain cache field, unlike the delegated properties; once it is non-null, later changes to
     * gpsLocationProviderClass do not replace it.
     */
    private var gpsLocationProvider: GPSLocationProvider? = null

    val locationProvider: GPSLocationProvider?
        get() {
            // A null cache counts as empty, so when the class is missing or instantiation fails,
            // null is returned and every later read tries again.
            var provider = gpsLocationProvider
            if (provider == null) {
                val gpsProviderClass = gpsLocationProviderClass
                if (gpsProviderClass != null) {
                    try {
                        // newInstance needs an accessible no-argument constructor;
                        // InstantiationException and IllegalAccessException are printed and leave
                        // provider null.
                        provider = gpsProviderClass.newInstance()
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }

                }
                gpsLocationProvider = provider
            }
            return provider
        }


    var outputFolder: String? by ValueImp(revertStrategy = RevertStrategy.PRIMITIVE, ownStateUpdate = true)

    var outputName: String? by ValueImp(revertStrategy = RevertStrategy.PRIMITIVE, ownStateUpdate = true)

    var outputUri: Uri? by ValueImp(revertStrategy = RevertStrategy.PRIMITIVE, ownStateUpdate = true)

    /**
     * Defaults to OutputType.TEMP.
     */
    var outputType: OutputType by ValueImp(OutputType.TEMP, revertStrategy = RevertStrategy.PRIMITIVE, ownStateUpdate = true)

    override fun describeContents(): Int = 0

    /**
     * Reports false whatever values are set.
     */
    override fun hasNonDefaults(): Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraSettings> = object : Parcelable.Creator<CameraSettings> {
            override fun createFromParcel(source: Parcel): CameraSettings {
                return CameraSettings(source)
            }

            override fun newArray(size: Int): Array<CameraSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
