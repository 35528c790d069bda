/*
 * Applies the filter chosen in FilterSettings to the source image by drawing the source texture
 * into one frame buffer texture with one of three GL programs: LUT, duotone or hatch.
 * currentFilter caches the last accepted asset, so the LUT bitmap is uploaded into lutTexture only
 * when the asset changes. A null or unsupported asset returns the source texture untouched.
 * glSetup clears the cache, so the next doOperation goes through the change branch again.
 */
package ly.img.android.pesdk.backend.operator.rox

import kotlin.math.min

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.filter.FilterAssetHatch
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.opengl.programs.GlProgram3DLut
import ly.img.android.pesdk.backend.opengl.programs.GlProgramDuoTone
import ly.img.android.pesdk.backend.opengl.programs.GlProgramHatch
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.backend.operator.rox.models.Requested

internal class RoxFilterOperation : RoxGlOperation() {

  override val estimatedMemoryConsumptionFactor = 1.0f
  private var currentFilter: FilterAsset? = null

  override fun glSetup(): Boolean {
    // Clearing the cache makes the next doOperation treat any set filter as new and set the LUT
    // bitmap again.
    currentFilter = null
    return true
  }

  override fun doOperation(requested: Requested): GlTexture {
    val sourceRequest = Request.generateSourceRequest(requested)
    val texture = requestSourceAsTexture(sourceRequest)
    // The request is only needed to fetch the texture, so it is recycled right away.
    sourceRequest.recycle()

    val nextFilter = filterSettings.filter

    // Comparison uses equals, so setting an equal asset again does not re-upload the LUT bitmap.
    if (currentFilter != nextFilter) {
      currentFilter = nextFilter

      // Only LUT assets need a texture upload, because duotone and hatch get their parameters at
      // draw time. Any other type clears currentFilter, so the image passes through unfiltered.
      when (nextFilter) {
        is LutColorFilterAsset -> lutTexture.setBitmap(nextFilter.lutBitmap)
        is FilterAssetHatch, is DuotoneFilterAsset -> {}
        else -> currentFilter = null
      }

    }

    // Return image if there is no filter set
    if (currentFilter == null) {
      return texture
    }

    // create filter process
    frameBufferTexture.apply {
      // Matches the output buffer to the source size before recording.
      changeSize(texture)
      try {
        // stopRecord sits in finally, so recording always ends even if a program throws. The
        // exception is only printed and the frame buffer is still returned.
        startRecord(true)
        when (val asset = currentFilter) {
          is LutColorFilterAsset -> {
            with(lutProgram) {
              // Set before use() so the bound program fits the input texture kind.
              setUseDynamicInput(texture.isExternalTexture)
              use()

              setUniformLutTexture(lutTexture)
              setUniformHTileCount(asset.horizontalTileCount)
              setUniformVTileCount(asset.verticalTileCount)

              setUniformIntensity(filterSettings.intensity)
              setUniformTexRes(asset.textureSize)

              setUniformImage(texture)

              blitToViewPort()
            }
          }
          is DuotoneFilterAsset -> {
            with(duoToneProgram) {
              setUseDynamicInput(texture.isExternalTexture)

              use()

              setUniformLight(asset.lightColor)
              setUniformDark(asset.darkColor)

              setUniformIntensity(filterSettings.intensity)

              setUniformImage(texture)

              blitToViewPort()
            }
          }
          is FilterAssetHatch -> {
            with(hatchProgram) {
              setUseDynamicInput(texture.isExternalTexture)
              use()

              // For a 1920x1080 request the delta is 1080 / 60 = 18.0.
              setDelta(min(requested.width, requested.height) / 60.0f)
              setWidth(requested.width)
              setHeight(requested.height)

              setUniformImage(texture)

              blitToViewPort()
            }
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        stopRecord()
      }
    }

    // The same buffer instance is returned on every call and is overwritten by the next one.
    return frameBufferTexture
  }


  private val lutProgram: GlProgram3DLut by SetupInit { GlProgram3DLut() }
  private val hatchProgram: GlProgramHatch by SetupInit { GlProgramHatch() }
  private val duoToneProgram: GlProgramDuoTone by SetupInit { GlProgramDuoTone() }
  /**
   * The 100x100 start size is replaced by changeSize on each call.
   */
  private val frameBufferTexture: GlFrameBufferTexture by SetupInit { GlFrameBufferTexture(100, 100, textureStackCapacity = 1) }
  private val lutTexture: GlImageTexture by SetupInit { GlImageTexture() }
  private val filterSettings: FilterSettings by lazy { getResolved(FilterSettings::class.java) }

  override fun flagAsDirty() {
    super.flagAsDirty()
  }
}
