/*
 * Keeps the camera's HDR, flash and facing choices in PrefManger preferences and dispatches a
 * named event each time one is set. Before a capture, prepareOutputUri reads CameraSettings to
 * decide where the picture is written, stores that target in outputUri and then runs the caller's
 * block. Callers should read outputUri only from inside that block. The notify methods only
 * dispatch fixed event names for listeners elsewhere.
 */
package ly.img.android.pesdk.backend.model.state

import android.app.Activity
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.acs.constants.CameraFacing
import ly.img.android.acs.constants.FlashMode
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.PrefManger
import ly.img.android.pesdk.utils.StorageUtils
import java.io.File
import java.io.IOException

open class CameraState : ImglySettings {

  constructor(parcel: Parcel? = null) : super(parcel)

  companion object CREATOR : Parcelable.Creator<CameraState> {
    override fun createFromParcel(parcel: Parcel) = CameraState(parcel)
    override fun newArray(size: Int): Array<CameraState?> = arrayOfNulls(size)
  }

  /**
   * Returns false whatever HDR, flash or facing values are stored.
   */
  override fun hasNonDefaults() = false

  override fun describeContents() = 0

  /**
   * Each entry's name and default value form its PropertyConfig, so HDR starts off, flash starts
   * at AUTO and facing starts at BACK.
   */
  private enum class PROPERTIES(defaultValue: Any) : PrefManger.TYPE_PROPERTY {
    HDR_ON(false),
    FLASH_MODE(FlashMode.AUTO),
    CAMERA_FACING(CameraFacing.BACK),
    ;

    override val config: PrefManger.PropertyConfig = PrefManger.PropertyConfig(name, defaultValue)

  }


  private val hdrPref = PrefManger.Config.BooleanPref(PROPERTIES.HDR_ON)
  private val flashModePref = PrefManger.Config.EnumPref<FlashMode>(PROPERTIES.FLASH_MODE)
  private val cameraFacingPref = PrefManger.Config.EnumPref<CameraFacing>(PROPERTIES.CAMERA_FACING)

  /**
   * The preference is written before the event is dispatched, so a listener that reads flashMode
   * gets the new value; cameraFacing and isHDROn follow the same order.
   */
  open var flashMode: FlashMode
    set(value) {
      flashModePref.set(value)
      dispatchEvent("CameraState.FLASH_MODE")
    }
    get() = flashModePref.get()

  open var cameraFacing: CameraFacing
    set(value) {
      cameraFacingPref.set(value)
      dispatchEvent("CameraState.CAMERA_FACE_SWITCH")
    }
    get() = cameraFacingPref.get()

  open var isHDROn: Boolean
    set(value) {
      hdrPref.set(value)
      dispatchEvent("CameraState.HDR_MODE")
    }
    get() = hdrPref.get()

  /**
   * Stays null until a branch of prepareOutputUri assigns it.
   */
  var outputUri: Uri? = null


  fun prepareOutputUri(activity: Activity, block: () -> Unit) {
    val cameraSettings = getStateModel(CameraSettings::class)
    val outputType = cameraSettings.outputType

    val fileName = cameraSettings.outputName

    // An output type with no matching branch leaves outputUri unchanged and never runs block.
    when (outputType) {
      OutputType.TEMP -> {
        // If the temp file cannot be created, outputUri keeps its previous value and block does
        // not run.
        try {
          outputUri = Uri.fromFile(File.createTempFile("imgly_", ".jpg"))
        } catch (e: IOException) {
          e.printStackTrace()
          return
        }
        block()
      }
      OutputType.USER_URI -> {
        outputUri = cameraSettings.outputUri
        block()
      }
      OutputType.GALLERY_URI -> {

        // When outputName is null, the current time in milliseconds becomes the name, for example
        // "1700000000000", before convertFileName is applied.
        val myFileName = SaveSettings.convertFileName(fileName
            ?: System.currentTimeMillis().toString())

        // A null outputFolder is passed as an empty string, and outputUri is assigned and block
        // runs only inside this callback.
        StorageUtils.generateGalleryUri(
            activity,
            ExportFormat.IMAGE_JPEG,
            cameraSettings.outputFolder ?: "",
            myFileName
        ) {
          outputUri = it
          block()
        }
      }
      else -> {
      }
    }
  }

  open fun notifyIsReady() {
    dispatchEvent("CameraState.IS_READY")
  }

  open fun notifyFilterPanelOpen() {
    dispatchEvent("CameraState.FILTER_PANEL_OPEN")
  }

  open fun notifyFilterPanelClose() {
    dispatchEvent("CameraState.FILTER_PANEL_CLOSE")
  }


  open fun notifyPictureTake() {
    dispatchEvent("CameraState.PICTURE_TAKE")
  }

  open fun notifyPictureTaken() {
    dispatchEvent("CameraState.PICTURE_TAKEN")
  }

  open fun notifyPhotoRollOpen() {
    dispatchEvent("CameraState.PHOTO_ROLL_OPEN")
  }

  open fun notifyPhotoRollCanceled() {
    dispatchEvent("CameraState.PHOTO_ROLL_CANCELED")
  }


}
