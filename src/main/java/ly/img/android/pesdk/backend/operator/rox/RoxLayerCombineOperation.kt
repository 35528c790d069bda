/*
 * Builds the final frame. In preview mode it may draw a checker background, then draws the visible
 * part of the source image into a ring of four frame buffers. After that it blends every layer on
 * top while holding the layer list read lock. Backdrop layers get the buffer drawn so far, and
 * drawing continues in the next buffer of the ring, tracked by currentBufferIndex across calls. If
 * any layer reports failure or an exception occurs, the remaining layers are skipped and the
 * result is flagged incomplete. Caching is off, so every request is composed anew.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.Bitmap
import android.opengl.GLES20

import ly.img.android.opengl.canvas.GlClearScissor
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.layer.base.GlBackdropLayer
import ly.img.android.pesdk.backend.layer.base.GlLayer
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RecyclerMark
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.backend.operator.rox.models.Requested

internal class RoxLayerCombineOperation : RoxGlOperation() {

  init {
    // Layers can change without the source changing, so results are never cached.
    canCache = false
  }

  override val estimatedMemoryConsumptionFactor = 1.0f
  private val showState: EditorShowState by lazy { getResolved(EditorShowState::class.java) }
  private val listSettings: LayerListSettings by lazy { getResolved(LayerListSettings::class.java) }
  private val transformSettings: TransformSettings by lazy { getResolved(TransformSettings::class.java) }
  /**
   * Not reset between calls, so a call starts recording in whichever buffer the previous backdrop
   * swap left current.
   */
  private var currentBufferIndex = 0


  override fun doOperation(requested: Requested): GlTexture {
    val imageTransformation = transformSettings.obtainImageTransformation()
    var drawComplete = false


    // Draw transparent Texture
    if (requested.isPreviewMode && showState.imageHasTransparencySupport()) {
      // Drawn before any bufferTexture starts recording, so it does not land in the ring buffers.
      stageShape.apply {
        enable(shapeDrawProgram)
        shapeDrawProgram.setUniformImage(transparentIdentityTexture)
        draw()
        disable()
      }
    }

    // Both flags only apply in preview mode, so export never scissors or skips crop-relative
    // layers.
    val useScissor = requested.isPreviewMode && !showState.hasCanvasMode(16)
    val crop = requested.isPreviewMode && showState.hasCanvasMode(32)

    // Draw image
    bufferTexture[currentBufferIndex].apply {
      changeSize(requested.width, requested.height)
      startRecord(true)

      // Cordination things
      val mark = RecyclerMark.obtain()
      // The inverted transformation maps requested screen regions back into source image
      // coordinates.
      val coreTransformation = imageTransformation.obtainInvertedIn(mark)
      val coreRect: MultiRect
      val imageRect: MultiRect

      // With scissoring, the image bounds are the crop rect mapped back to image space. Otherwise
      // showState.imageRectF is used as is, and it is not owned by mark.
      if (useScissor) {
        coreRect = MultiRect.obtainIn(mark)
        transformSettings.getCropRect(coreRect)
        imageRect = MultiRect.obtainIn(mark, coreRect)
        imageRect.mapRectWith(coreTransformation)
      } else {
        coreRect = showState.imageRectF
        imageRect = showState.imageRectF
      }

      val requestedRect = MultiRect.obtainIn(mark, requested.region)
      requestedRect.mapRectWith(coreTransformation)

      // For example, a mapped region of (-10, 5, 500, 300) meeting image bounds of (0, 0, 400,
      // 300) becomes (0, 5, 400, 300), and is then rounded out.
      requestedRect.intersect(imageRect)
      requestedRect.roundOut()

      // Get Source image
      val sourceRequest = Request.generateSourceRequest(requested).apply { setRegion(requestedRect) }
      val sourceTexture = requestSourceAsTexture(sourceRequest)
      sourceRequest.recycle()


      // Draw scissor
      if (useScissor) {
        // Limits drawing to the crop rect within the requested region.
        glScissor.set(coreRect, requested.region)
        glScissor.enable()
      }

      // Draw image
      imageShape.apply {
        // Places the source rect, transformed by imageTransformation, inside the requested region.
        setShape(requestedRect, imageTransformation, requested.region)
        enable(shapeDrawProgram)
        shapeDrawProgram.setUniformImage(sourceTexture)
        draw()
        disable()
      }

      if (useScissor) {
        glScissor.disable()
      }

      // Recycle everything
      mark.recycle()
    }

    // Premultiplied-alpha "over" blending for the layer passes.
    GLES20.glEnable(GLES20.GL_BLEND)
    GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

    // Draw layers
    listSettings.acquireLayerReadLock()
    // The lock is held for the whole iteration and is released in finally, even on exceptions.
    try {
      val layerSettingsList = listSettings.layerSettingsList
      try {
        val request = Request.generateSourceRequest(requested)
        request.transformation = imageTransformation
        // After the first failing layer, the rest are skipped, but the loop still runs to the end.
        var allLayersDrawn = true
        for (layerSettings in layerSettingsList) {
          if (allLayersDrawn) {
            val layer = layerSettings.layer
            var isOk = true


            // Check if layer should cropped
            val drawWithoutLayer = layer.isRelativeToCrop && crop

            // Crop-relative layers are skipped while crop mode is on, and this still counts as
            // success.
            if (!drawWithoutLayer) {
              // Draw the layer
              isOk = when (layer) {
                is GlLayer -> layer.glDrawLayer(request)
                is GlBackdropLayer -> layer.glDrawLayer(request, getBackdrop(layer))
                else -> isOk
              }
            }

            if (!isOk) {
              allLayersDrawn = false
            }
          }

          // Reset after every layer, because a layer may change the blend function.
          GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        }

        // An exception skips this line, leaving drawComplete false, so the frame gets flagged
        // incomplete.
        drawComplete = allLayersDrawn
      } catch (e: Exception) {
      }
    } finally {
      listSettings.releaseLayerReadLock()
    }


    // Recycle everything

    imageTransformation.recycle()

    if (!drawComplete) flagAsIncomplete()

    // After backdrop swaps this may be a different buffer from the one started above, so it ends
    // the recording that is still open.
    return bufferTexture[currentBufferIndex].also { it.stopRecord() }
  }


  private val bufferTexture: List<GlFrameBufferTexture> by SetupInit {
    // The first three buffers get a texture stack capacity of 3 and the last one gets 1.
    List(4) { GlFrameBufferTexture(1, 1, textureStackCapacity = if (it != 3) 3 else 1) }
  }

  private val shapeDrawProgram: GlProgramShapeDraw by SetupInit { GlProgramShapeDraw() }
  private val glScissor: GlClearScissor by SetupInit { GlClearScissor() }

  private val imageShape: GlRect by SetupInit { GlRect() }
  private val stageShape: GlRect by SetupInit { GlRect() }
  /**
   * A 2x2 bitmap of two diagonally alternating greys, drawn with mirrored repeat, tiles into a
   * checker pattern.
   */
  private val transparentIdentityTexture: GlImageTexture by SetupInit {
    GlImageTexture().apply {
      setBitmap(
        Bitmap.createBitmap(
          intArrayOf(0xff676767.toInt(), 0xff8d8d8d.toInt(), 0xff8d8d8d.toInt(), 0xff676767.toInt()),
          2, 2, Bitmap.Config.ARGB_8888
        )
      )
      setWrapSTR(GLES20.GL_MIRRORED_REPEAT)
    }
  }


  override fun flagAsDirty() {
    super.flagAsDirty()
  }

  private fun getBackdrop(layer: GlBackdropLayer): GlFrameBufferTexture? {
    return if (layer.needBackdrop()) getAndSwapBackdrop() else null
  }

  /**
   * Example: at index 3 this returns buffer 3 after stopping its recording. The index wraps to (3
   * + 1) % 4 = 0, and buffer 0 is resized to match and starts recording.
   */
  private fun getAndSwapBackdrop(): GlFrameBufferTexture {
    val returnValue = bufferTexture[currentBufferIndex]
    currentBufferIndex = (currentBufferIndex + 1) % bufferTexture.size
    val frameBufferTexture = bufferTexture[currentBufferIndex]
    frameBufferTexture.apply {
      returnValue.stopRecord()
      changeSize(returnValue)
      startRecord()
    }
    return returnValue
  }
}
