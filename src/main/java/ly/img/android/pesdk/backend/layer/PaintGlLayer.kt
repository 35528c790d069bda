/*
 * Renders a brush painting as a GL layer by drawing strokes bit by bit into offscreen framebuffer
 * textures and then compositing the result over the image. Each frame, onDrawLayer may first
 * rebuild the merged framebuffer from the newest cached chunk bitmap. It then draws chunks into a
 * chunk buffer under a per-frame point budget, merges every chunk except the last into the
 * framebuffer, and draws the framebuffer plus the active chunk to the display, clipped to the fit
 * rect. Touch events add points to the shared Painting, and the Painting callbacks set
 * clearFrameBuffer and request renders. setImageRect must supply a non-empty rect before glSetup
 * can create the lateinit GL objects.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Rect
import android.opengl.GLES20
import android.view.MotionEvent
import android.widget.Toast
import ly.img.android.PESDK
import ly.img.android.opengl.canvas.GlClearScissor
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.canvas.GlShape
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.brush.BrushHistoryCache
import ly.img.android.pesdk.backend.brush.R
import ly.img.android.pesdk.backend.brush.drawer.PaintChunkDrawer
import ly.img.android.pesdk.backend.brush.models.PaintChunk
import ly.img.android.pesdk.backend.brush.models.Painting
import ly.img.android.pesdk.backend.layer.base.GlLayer
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RectRecycler
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.Requested
import ly.img.android.pesdk.kotlin_extension.butMax
import ly.img.android.pesdk.kotlin_extension.butMin
import ly.img.android.pesdk.utils.RelativeContext
import ly.img.android.pesdk.utils.TransformedMotionEvent

/**
 * Registers itself as a Painting callback in onAttachedToUI and removes itself in
 * onDetachedFromUI, so chunk changes trigger redraws only while attached.
 */
open class PaintGlLayer(stateHandler: StateHandler, private val brushSettings: BrushSettings) : GlLayer(stateHandler), Painting.Callback {
    protected val painting: Painting
        get() = brushSettings.painting

    /* Rect of the image */
    private val imageRect = RectRecycler.obtain(0, 0, 0, 0)
    /**
     * Index of the chunk being drawn into chunkBufferTexture; all chunks before it are already
     * merged into frameBufferTexture.
     */
    private var lastDrawnChunkIndex: Int = 0
    /**
     * Progress along the current chunk as returned by drawGl; 0 means the chunk buffer is cleared
     * before the chunk is drawn again.
     */
    private var lastDrawnChunkLength = 0f
    /**
     * When true, the next draw rebuilds frameBufferTexture from a cache, or from empty, instead of
     * continuing incrementally.
     */
    private var clearFrameBuffer = true

    private lateinit var glDrawScissor: GlClearScissor
    private lateinit var glDisplayScissor : GlClearScissor
    private lateinit var paintChunkDrawer: PaintChunkDrawer
    private lateinit var cacheDrawTexture: GlImageTexture
    private lateinit var shapeDrawProgram: GlProgramShapeDraw
    private lateinit var frameBufferTexture: GlFrameBufferTexture
    private lateinit var chunkBufferTexture: GlFrameBufferTexture
    private lateinit var stageShape: GlShape
    private lateinit var imageShape: GlRect

    private lateinit var relativeImageContext: RelativeContext
    private lateinit var relativeBufferContext: RelativeContext

    /**
     * Points drawn since the last cache save; caching only happens once this reaches
     * MAX_POINTS_DRAWN_PER_FRAME.
     */
    private var pointDrawCountSinceLastCache: Int = 0

    private val pointAllocation = floatArrayOf(0f, 0f)
    /**
     * Single-element array so drawGl can decrease the remaining budget in place; a negative value
     * after drawing means the budget ran out inside a chunk.
     */
    private val limitDrawPoints = intArrayOf(MAX_POINTS_DRAWN_PER_FRAME)

    private val transformSettings: TransformSettings by lazy { stateHandler.getStateModel(TransformSettings::class.java) }
    private var isValidEventChain: Boolean = false
    /**
     * Extra columns that pad the buffer textures to a width divisible by 8.
     */
    private var imageRectWidthOverhang: Int = 0

    /**
     * Last chunk index that existed when the layer was created, or -1 for an empty list; chunks
     * are only cached once the index after the merged chunk reaches this value.
     */
    private var firstSaveStateChunkId: Int

    init {
        // Reads the size under the list lock because other threads may be changing the chunks.
        painting.paintChunks.lock()
        firstSaveStateChunkId = painting.paintChunks.size - 1
        painting.paintChunks.unlock()
    }

    override fun equals(other: Any?): Boolean {
        // Any two instances of the same class are equal. A subclass instance is not equal to a
        // base instance.
        return other != null && javaClass == other.javaClass
    }

    private var ignoreEvents: Boolean = false

    override fun onDrawLayer(requested: Requested) {
        glDrawScissor.enable()
        val paintChunks = painting.paintChunks
        paintChunks.lock()
        var displayDirty = false

        try {
            if (clearFrameBuffer) {
                lastDrawnChunkLength = 0f
                try {
                    try {
                        frameBufferTexture.startRecord(true)
                        // Bounds the resume index by the last existing chunk, so a shortened list
                        // cannot be indexed past its end.
                        lastDrawnChunkIndex = lastDrawnChunkIndex.butMax(paintChunks.size - 1)
                        // Walks backwards to the newest chunk that has a cached bitmap, draws it
                        // as the framebuffer base and resumes from the chunk after it. For
                        // example, with 5 chunks and a cache only at index 2, the bitmap is drawn
                        // and chunks 3 and 4 are redrawn. Index 0 is never checked, so with no
                        // cache the cleared framebuffer stays empty and drawing restarts at chunk
                        // 0.
                        while (lastDrawnChunkIndex > 0) {
                            val cache = BrushHistoryCache.getCache(paintChunks[lastDrawnChunkIndex])
                            if (cache == null) {
                                lastDrawnChunkIndex--
                                continue
                            }
                            stageShape.enable(shapeDrawProgram)
                            cacheDrawTexture.setBitmap(cache)
                            shapeDrawProgram.setUniformImage(cacheDrawTexture)
                            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                            stageShape.disable()
                            lastDrawnChunkIndex++
                            break
                        }
                        lastDrawnChunkIndex = lastDrawnChunkIndex.butMin(0)
                        // Only reached without an exception, so a failed rebuild is tried again
                        // next frame.
                        clearFrameBuffer = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } finally {
                    frameBufferTexture.stopRecord()
                }
            }

            // Each frame starts with a full point budget.
            limitDrawPoints[0] = MAX_POINTS_DRAWN_PER_FRAME

            var pointDrawLimitInteruption = false
            var lastDrawnChunk: PaintChunk? = null

            // Process PaintChunks
            while (lastDrawnChunkIndex < paintChunks.size) {
                val chunk = paintChunks[lastDrawnChunkIndex]

                paintChunkDrawer.setChunk(chunk, relativeBufferContext)
                chunkBufferTexture.startRecord(lastDrawnChunkLength == 0f)
                // Continues the chunk from lastDrawnChunkLength. startRecord above clears the
                // chunk buffer only when the chunk starts from zero, so a chunk cut off by the
                // budget is finished on a later frame.
                lastDrawnChunkLength = paintChunkDrawer.drawGl(mapCordsToOpenGlMatrix, lastDrawnChunkLength, limitDrawPoints)

                // Move on to the next chunk while the point limit is not reached
                if (limitDrawPoints[0] >= 0 && lastDrawnChunkIndex < paintChunks.size - 1) {
                    lastDrawnChunkLength = 0f
                    lastDrawnChunkIndex++

                    // Only chunks from the saved state on may be cached
                    val cacheable = lastDrawnChunkIndex >= firstSaveStateChunkId
                    pointDrawCountSinceLastCache += MAX_POINTS_DRAWN_PER_FRAME - limitDrawPoints[0]
                    lastDrawnChunk = chunk

                    chunkBufferTexture.stopRecord()

                    try {
                        try {
                            // Records without clearing so the finished chunk is composited on top
                            // of the chunks merged before it.
                            frameBufferTexture.startRecord(false)

                            stageShape.enable(paintChunkDrawer.getChunkDrawGlProgram(chunkBufferTexture))
                            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                            stageShape.disable()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } finally {
                        frameBufferTexture.stopRecord()
                    }

                    // A later cacheable chunk in the same frame can set lastDrawnChunk again, so
                    // it always names the most recently merged cacheable chunk.
                    if (!cacheable) {
                        lastDrawnChunk = null
                    }

                } else {
                    // Reached for the last chunk or when the budget ran out; an interruption means
                    // points remain to be drawn on a later frame.
                    pointDrawCountSinceLastCache += MAX_POINTS_DRAWN_PER_FRAME - limitDrawPoints[0]
                    // If the draw limit is broken stop drawing
                    pointDrawLimitInteruption = limitDrawPoints[0] < 0
                    chunkBufferTexture.stopRecord()
                    break
                }
            }

            if (pointDrawLimitInteruption) {
                displayDirty = true
            }

            // Only cache once enough points were drawn since the last cache
            if (pointDrawCountSinceLastCache < MAX_POINTS_DRAWN_PER_FRAME) {
                lastDrawnChunk = null
            }

            // Draw to Display

            val paddedRect = MultiRect.obtain(imageRect)
            // Widen the rect by the overhang of the padded buffer textures, the scissor cuts it off again
            paddedRect.right = paddedRect.right + imageRectWidthOverhang

            // The padded rect matches the buffer texture's padded width, so the image part of the
            // texture lines up with the image rect.
            imageShape.setShape(paddedRect, requested.transformation, requested.region)
            paddedRect.recycle()

            // Prepare to scissor around the result
            val fitRect = transformSettings.obtainFitRect(requested.transformation)
            // Clips the display drawing to the transformed fit rect in the requested region.
            glDisplayScissor.set(fitRect, requested.region)
            fitRect.recycle()

            // Draw past versions
            glDisplayScissor.enable()
            imageShape.enable(shapeDrawProgram)
            shapeDrawProgram.setUniformImage(frameBufferTexture)
            imageShape.draw()
            imageShape.disable()

            // Eventually draw the active paint chunk on top
            if (lastDrawnChunkLength != 0f) {
                imageShape.enable(paintChunkDrawer.getChunkDrawGlProgram(chunkBufferTexture))
                imageShape.draw()
                imageShape.disable()
            }

            // Cache if needed
            glDisplayScissor.disable()
            // Runs with the scissor off. The framebuffer now holds every chunk up to
            // lastDrawnChunk, which is the state a later rebuild expects for that chunk's cache.
            cacheChunk(lastDrawnChunk)
        } finally {
            paintChunks.unlock()
        }

        // Called after the lock is released; it schedules another frame to draw the points the
        // budget cut off.
        if (displayDirty) {
            render()
        }

        glDisplayScissor.disable()
    }

    override fun onWorldTransformationChanged(showState: EditorShowState) {
        super.onWorldTransformationChanged(showState)
    }

    /**
     * Returns false and creates nothing while the image rect is empty. It resets the drawing state
     * so the new textures are rebuilt from the chunks.
     */
    override fun glSetup(): Boolean {
        if (imageRect.isEmpty) return false
        clearFrameBuffer = true
        lastDrawnChunkIndex = 0

        glDrawScissor = GlClearScissor()
        glDisplayScissor = GlClearScissor()

        shapeDrawProgram = GlProgramShapeDraw()
        cacheDrawTexture = GlImageTexture()
        cacheDrawTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE)

        // Rounds the width up to a multiple of 8. For example, a width of 1001 gives 1001 % 8 = 1,
        // 8 - 1 = 7 and 7 % 8 = 7. A width of 1000 gives 0, 8 and 8 % 8 = 0.
        imageRectWidthOverhang = (imageRect.width() % 8).let { 8 - it } % 8
        frameBufferTexture = GlFrameBufferTexture(imageRect.width() + imageRectWidthOverhang, imageRect.height())
        frameBufferTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE)

        chunkBufferTexture = GlFrameBufferTexture(imageRect.width() + imageRectWidthOverhang, imageRect.height())
        chunkBufferTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE)

        // Ratio of padded width to image width, for example 1008 / 1001 ≈ 1.007 for a width of
        // 1001.
        val widthFactor = (imageRect.width() + imageRectWidthOverhang) / imageRect.width().toFloat()

        val unitCubeBaseQuad = floatArrayOf(0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f)
        GlShape.normalizeToVertexCords(unitCubeBaseQuad, 1f, 1f)
        // mapCordsToOpenGlMatrix lives in the companion object, so each glSetup overwrites the
        // mapping shared by all instances.
        mapCordsToOpenGlMatrix.setToCordsMapping(
                floatArrayOf(0f, 0f, 0f, 1f, widthFactor, 0f, widthFactor, 1f),
                unitCubeBaseQuad
        )

        paintChunkDrawer = PaintChunkDrawer()
        paintChunkDrawer.setupForGl()

        imageShape = GlRect(false)
        stageShape = GlShape(true)
        return true
    }

    override fun onDetachedFromUI(stateHandler: StateHandler) {
        painting.removeCallback(this)
        super.onDetachedFromUI(stateHandler)
    }

    /**
     * Drops a chunk left open when a touch ends without ACTION_UP and forces the chunk list to be
     * re-checked.
     */
    fun onTouchEnd() {
        if (painting.removeUnfinishedChunk()) {
            paintingChunkListChanged(painting)
        }
    }

    override fun onMotionEvent(event: TransformedMotionEvent) {
        if (!brushSettings.isInEditMode) return

        // A checkpoint event starts a new chunk, discarding any unfinished one, and opens a new
        // event chain.
        if (event.isCheckpoint) {
            if (hasMemoryToDraw()) {
                ignoreEvents = false
                painting.removeUnfinishedChunk()
                painting.startPaintChunk(brushSettings.brush)
                isValidEventChain = true
            } else {
                if (!ignoreEvents) {
                    Toast.makeText(PESDK.getAppContext(), R.string.pesdk_brush_text_bufferOverflowWarning, Toast.LENGTH_SHORT).show()
                    ignoreEvents = true
                }
                return
            }
        }

        if (!ignoreEvents && isValidEventChain) {
            event.getInterpolatedPosition(pointAllocation)
            // Converts the interpolated point in place from image pixels to coordinates relative
            // to the image rect.
            relativeImageContext.toRelative(pointAllocation)
            brushSettings.painting.addPoint(pointAllocation)

            // ACTION_UP closes the chain, so later moves are ignored until the next checkpoint.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                if (painting.finalizePaintChunk()) {
                    paintingChunkFinished()
                }
                isValidEventChain = false
            }
            render()
        }
    }

    override fun onAttachedToUI(stateHandler: StateHandler) {
        super.onAttachedToUI(stateHandler)
        painting.addCallback(this)
    }

    /**
     * Both relative contexts are rebuilt from the same rect. The GL textures keep their old size
     * until glSetup runs again.
     */
    override fun setImageRect(rect: Rect) {
        relativeImageContext = RelativeContext(rect)
        relativeBufferContext = RelativeContext(rect)
        imageRect.set(rect)
        render()
    }

    override fun isRelativeToCrop(): Boolean {
        return false
    }

    fun paintingChunkFinished() {
        render()
    }

    override fun paintingHasChanged(painting: Painting) {
        render()
    }

    override fun paintingChunkCreate(painting: Painting, newChunk: PaintChunk) {
        render()
    }

    /**
     * The framebuffer still contains the removed chunk's strokes, so it must be rebuilt.
     */
    override fun paintingChunkDestroy(painting: Painting, removedChunk: PaintChunk) {
        clearFrameBuffer = true
        render()
    }

    override fun paintingChunkListChanged(painting: Painting) {
        val paintChunks = painting.paintChunks
        paintChunks.lock()
        val size: Int
        try {
            size = paintChunks.size
        } finally {
            paintChunks.unlock()
        }

        // If the list shrank to or below the resume index, the framebuffer may hold chunks that
        // are gone, so it is rebuilt. For example, an index of 4 with a new size of 3 forces a
        // rebuild.
        if (size <= lastDrawnChunkIndex) {
            clearFrameBuffer = true
        }
        render()
    }

    /**
     * Copies the merged framebuffer to a bitmap and saves it in the background as the cache for
     * lastDrawnChunk; a chunk that is already cached is not copied again.
     */
    private fun cacheChunk(lastDrawnChunk: PaintChunk?) {
        if (lastDrawnChunk != null && hasMemoryToDraw()) {
            if (!BrushHistoryCache.hasCache(lastDrawnChunk)) {
                val dest = frameBufferTexture.copyToRaw(null)
                BrushHistoryCache.saveCacheAsync(lastDrawnChunk, dest)
            }
            // The counter resets even when a cache already existed, so the next save waits for a
            // full budget of new points.
            pointDrawCountSinceLastCache = 0
        }
    }

    private fun hasMemoryToDraw(): Boolean {
        return true
    }

    companion object {
        /**
         * Per-frame point budget, also used as the minimum number of points drawn between cache
         * saves.
         */
        private var MAX_POINTS_DRAWN_PER_FRAME = 5000
        private val mapCordsToOpenGlMatrix = Transformation.permanent()
    }
}
