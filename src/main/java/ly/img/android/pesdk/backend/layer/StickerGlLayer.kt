/*
 * Draws one image sticker as a GL layer and handles the gestures that edit it. A bitmap from the
 * sticker source is drawn into a canvas-backed texture whose pixel count follows the sticker's
 * drawn area, then drawn with the sticker program at the position, size and rotation stored in
 * settings. Texture loads all go through internalLoadBitmapCache, which clamps the requested size,
 * skips small changes and runs LoadPictureCacheTask inline or queued; that task posts
 * setImageDimensionTask, which places a new sticker and replays a deferred refresh. Touch events
 * move the sticker through two TransformedVectors and SnappingHelper, and settings events trigger
 * render or refresh.
 */
package ly.img.android.pesdk.backend.layer

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.opengl.GLES20.GL_CLAMP_TO_EDGE
import android.opengl.GLES20.GL_LINEAR
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToLong
import kotlin.math.sqrt
import ly.img.android.opengl.canvas.GlLayerRect
import ly.img.android.opengl.textures.AsyncTextureInterface
import ly.img.android.opengl.textures.GlCanvasTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.layer.base.GlLayer
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RecyclerMark
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.SnappingHelper
import ly.img.android.pesdk.backend.model.state.manager.EventListenerInterface
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.opengl.programs.GlProgramStickerDraw
import ly.img.android.pesdk.backend.operator.rox.models.Requested
import ly.img.android.pesdk.kotlin_extension.butMax
import ly.img.android.pesdk.kotlin_extension.butMin
import ly.img.android.pesdk.ui.layer.BoundingBoxUIElement
import ly.img.android.pesdk.ui.layer.EdgeUIElement
import ly.img.android.pesdk.utils.MathUtils
import ly.img.android.pesdk.utils.ThreadUtils.Companion.postToMainThread
import ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable
import ly.img.android.pesdk.utils.ThreadUtils.ReplaceThreadRunnable
import ly.img.android.pesdk.utils.TransformedMotionEvent
import ly.img.android.pesdk.utils.TransformedVector

/**
 * The layer registers itself as a listener on its settings while attached to the UI, so position,
 * config and edit-mode changes reach onStateChangeEvent.
 */
@SuppressLint("ViewConstructor")
open class StickerGlLayer(stateHandler: StateHandler, protected val settings: ImageStickerLayerSettings) : GlLayer(stateHandler), EventListenerInterface {

    /**
     * Set by refresh when a load is already running; setImageDimensionTask consumes it on the main
     * thread after the load ends and calls refresh once more, so the request is not lost.
     */
    @Volatile
    protected var wantRefresh = false

    /**
     * Created in glSetup as a GlCanvasTexture; LoadPictureCacheTask casts it to that type, so a
     * different texture type would fail that cast unless the task is replaced too.
     */
    protected lateinit var glTexture: GlTexture
    /**
     * Created in glSetup; onDrawLayer uses it together with glLayerRect, so drawing depends on
     * glSetup having run first.
     */
    protected lateinit var glProgramSticker: GlProgramStickerDraw
    protected lateinit var glLayerRect: GlLayerRect

    /**
     * True for the whole gesture when it began on an edge handle; move events then reapply the
     * center captured in fixedCenterPointX and fixedCenterPointY.
     */
    protected var startMotionWithFixedCenterPoint = false
    protected var fixedCenterPointX: Float = 0f
    protected var fixedCenterPointY: Float = 0f

    /**
     * Includes the identity hash, so each layer instance passes its own ID to its
     * LoadPictureCacheTask.
     */
    protected open val renderTaskID: String = "StickerRenderer" + System.identityHashCode(this)

    /**
     * startPos holds the sticker placement read at the gesture checkpoint, moved into the snap
     * system; formatPos is rebuilt from it on every move event and then gets the gesture's delta.
     */
    protected val startPos = TransformedVector()
    protected val formatPos = TransformedVector()

    /**
     * True from the moment internalLoadBitmapCache starts a load until onPostExecute; while set,
     * async loads are refused and refresh only records wantRefresh.
     */
    protected var isCacheLoading = false
    /**
     * The last clamped pixel count a load was started for; -1 means none, which always lets the
     * skip check in internalLoadBitmapCache pass.
     */
    private var cachePixelSize = -1L

    /**
     * Copy of cachePixelSize that generateTexture reads, written only inside this class.
     */
    protected var loadCachePixelSize: Long = -1L
        private set
    /**
     * Upper clamp for requested pixel counts; generateTexture sets it to the source's pixel count
     * for raster sources and leaves it unbounded for vector sources.
     */
    protected var maxCachePixelSize = Long.MAX_VALUE
    /**
     * Becomes true only after generateTexture has drawn a bitmap into the texture; drawing,
     * placement and the invalidateCache retry loop all check it.
     */
    protected var isInitialTextureRendered = false

    /**
     * Source size from setSourceSize, used for the sprite's aspect ratio in every rect helper
     * below.
     */
    protected open var spriteWidth: Int = 0
    protected open var spriteHeight: Int = 0

    /**
     * Filled by setImageRect; its size is passed to every TransformedVector, and a width of 0
     * makes setImageDimensions return early while a width or height of 0 or less makes previewSize
     * return 0.
     */
    protected val imageRect = Rect()

    protected inner class LoadPictureCacheTask : ReplaceThreadRunnable(renderTaskID) {

        private var imageConfig: ImageStickerAsset? = null
        private val paint = Paint().apply {
            isAntiAlias = false
            isFilterBitmap = true
        }
        private val lock = ReentrantLock()
        @Synchronized
        internal fun generateTexture() {

            // Never below CACHE_THRESHOLD (128 * 128 = 16384 pixels), even when a smaller size was
            // requested.
            val pixelSize = loadCachePixelSize.butMin(CACHE_THRESHOLD)

            val imageConfig = imageConfig
            // No config yet: the frame is flagged incomplete and isInitialTextureRendered keeps
            // its value.
            if (imageConfig == null) {
                flagAsIncomplete()
                return
            }

            // The context is assigned before the source is asked for its size or bitmap.
            val stickerSource = imageConfig.stickerSource.apply {
                context = stateHandler.context
            }

            val (sourceWidth, sourceHeight) = stickerSource.size.run { width to height }

            // Also writes serializeAspect into settings and requests a render.
            setSourceSize(sourceWidth, sourceHeight)

            // Caps later requests at the source's own pixel count for raster sources, e.g. 40000
            // for a 400x200 bitmap; vector sources stay unbounded.
            maxCachePixelSize = if (stickerSource.isVector) Long.MAX_VALUE
            else ceil((sourceWidth * sourceHeight).toDouble()).toLong()

            val sizeAspect = sourceWidth / sourceHeight.toDouble()
            val theoreticPixelCount = pixelSize.toDouble()
            val widthBitmap = sqrt(theoreticPixelCount * sizeAspect).toInt().butMax(2048)
            val heightBitmap = sqrt(theoreticPixelCount / sizeAspect).toInt().butMax(2048)

            val bitmap = stickerSource.getBitmap(widthBitmap, heightBitmap, true)

            if (bitmap == null) {
                flagAsIncomplete()
                return
            }

            // Fails with ClassCastException if glTexture is not a GlCanvasTexture.
            val glTexture = glTexture as GlCanvasTexture

            // The texture is resized before its canvas is locked, so the canvas matches the new
            // bitmap size.
            glTexture.setSize(widthBitmap, heightBitmap)
            var success = false
            val canvas = glTexture.lockCanvas()

            if (canvas != null) {
                try {
                    // Clears the canvas so the previous texture content does not show through
                    // transparent pixels.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    val rect = MultiRect.obtain(0, 0, widthBitmap, heightBitmap)
                    canvas.drawBitmap(bitmap, null, rect, paint)
                    rect.recycle()
                    bitmap.recycle()
                    success = true
                } finally {
                    glTexture.unlock()
                }
            }

            if (!success) {
                flagAsIncomplete()
            }

            // Also set on failure: false makes onDrawLayer flag the frame incomplete and keeps
            // invalidateCache retrying.
            isInitialTextureRendered = success
        }

        @Synchronized
        override fun run() {
            // Reads the sticker config fresh on each run, so a CONFIG change is picked up by the
            // next load.
            lock.withLock {
                imageConfig = settings.getStickerConfig()
                generateTexture()
                onPostExecute()
            }
        }

        // Runs on the loading thread, or inline for synchronous loads: it clears isCacheLoading
        // before posting setImageDimensionTask, so a refresh run by that task starts a new load
        // instead of setting wantRefresh again.
        internal fun onPostExecute() {
            isCacheLoading = false

            postToMainThread(setImageDimensionTask)

            render()
        }
    }

    /**
     * Started inline by loadBitmapCacheSync or through invoke by loadBitmapCacheAsync, always via
     * internalLoadBitmapCache.
     */
    protected open val loadPictureCacheTask: ReplaceThreadRunnable = LoadPictureCacheTask()

    /**
     * Built once from the companion settings, so changes to those fields affect only layers
     * created afterwards; onMotionEvent resets it at each checkpoint and release.
     */
    protected open val snappingHelper = SnappingHelper(
            SNAP_RANGE_IN_DP,
            SNAP_PADDING_LEFT,
            SNAP_PADDING_TOP,
            SNAP_PADDING_RIGHT,
            SNAP_PADDING_BOTTOM,
            SNAP_TO_HORIZONTAL_CENTER,
            SNAP_TO_VERTICAL_CENTER,
            sortedRotationSnapPoints = SORTED_ROTATION_SNAP_POINTS
    )

    /**
     * Places a new sticker once both the image rect and the texture exist, then runs at most one
     * deferred refresh.
     */
    protected val setImageDimensionTask = object : MainThreadRunnable() {
        override fun run() {

            setImageDimensions()

            if (wantRefresh) {
                wantRefresh = false
                refresh()
            }
        }
    }

    /**
     * Started by onDrawLayer in preview mode. It requests an async load at previewSize; until the
     * first texture is drawn it posts itself again and requests a render, so it repeats until
     * isInitialTextureRendered becomes true.
     */
    private val invalidateCache = object : MainThreadRunnable() {
        override fun run() {
            loadBitmapCacheAsync()
            if (!isInitialTextureRendered) {
                postToMainThread(this)
                render()
            }
        }
    }

    /**
     * Its position, rotation and size are refreshed from settings by updateUIElements before each
     * draw and each hit test.
     */
    protected val boundingBoxUIElement = BoundingBoxUIElement()

    init {
        // Turns on UI drawing so onDrawUI is called for guides and the bounding box.
        setWillDrawUi(true)
        object : MainThreadRunnable() {
            override fun run() {
                setImageDimensions()
            }
        }()

        render()
    }

    /**
     * Until a texture exists the frame is only flagged incomplete; after that the sprite is placed
     * with obtainSpriteMatrix followed by the requested transformation, then masked and drawn.
     */
    override fun onDrawLayer(requested: Requested) {
        if (!isInitialTextureRendered) {
            flagAsIncomplete()
        } else {

            // Position and Size
            val imagePositionMatrix = requested.transformation
            val localUiScreen = requested.region
            val matrix = obtainSpriteMatrix()
            matrix.postConcat(imagePositionMatrix)

            val rect = obtainSpriteDestinationRect(imagePositionMatrix)
            glLayerRect.setShape(rect, matrix, localUiScreen)

            val multiRect = MultiRect.obtain()

            // The visible image region in requested coordinates is used both for the background
            // texture and, normalized below, for the outside-line mask.
            showState.getVisibleImageRegion(requested.transformation, multiRect)
            glLayerRect.setBackgroundTexture(rect, matrix, multiRect)

            matrix.recycle()

            // Normalizes the visible region to the requested region: a center x of 500 in a region
            // 1000 wide gives 0.5, and a width of 600 gives 0.6.
            val shapeCenterX = multiRect.centerX() / localUiScreen.width()
            val shapeCenterY = multiRect.centerY() / localUiScreen.height()
            val shapeWidth = multiRect.width() / localUiScreen.width()
            val shapeHeight = multiRect.height() / localUiScreen.height()
            val shapeAspect = localUiScreen.aspect.toFloat()

            rect.recycle()
            multiRect.recycle()

            // In final, non-preview renders the texture is reloaded synchronously at the sprite's
            // drawn area before drawing, e.g. a 300x200 destination asks for 60000 pixels, clamped
            // to at least CACHE_THRESHOLD and at most maxCachePixelSize.
            if (!requested.isPreviewMode) {
                // Loading texture
                obtainSpriteDestinationRect(imagePositionMatrix).run {
                    loadBitmapCacheSync((width() * height()).roundToLong())
                    recycle()
                }
            }

            // If an async texture cannot update yet, the frame is flagged incomplete and the
            // texture is treated as not rendered, so later passes reload it.
            val asyncTexture = glTexture as? AsyncTextureInterface
            if (asyncTexture != null && !asyncTexture.updateTexture()) {
                flagAsIncomplete()
                isInitialTextureRendered = false
            } else {
                glProgramSticker.apply {
                    setProgramConfig(glTexture.isExternalTexture)

                    glLayerRect.enable(this)

                    setUniformImage(glTexture)
                    setAndroidColorMatrix(settings.getColorMatrix())

                    // Mask for the line drawn outside the visible image region
                    setUniformOutsideLineColor(OUTSIDE_COLOR_RGBA)
                    setUniformOutsideLineAspect(shapeAspect)
                    setUniformOutsideRangeRect(
                            shapeCenterX, shapeCenterY, shapeWidth, shapeHeight
                    )
                    // Draw the sprite
                    glLayerRect.draw()
                    glLayerRect.disable()
                }
            }
            // In preview mode every draw asks invalidateCache to bring the texture toward the
            // current on-screen size.
            if (requested.isPreviewMode) {
                invalidateCache()
            }
        }
    }

    /**
     * Clears the load state so the next load starts from scratch, as glSetup also does.
     */
    override fun onRebound() {
        super.onRebound()
        isInitialTextureRendered = false
        isCacheLoading = false
        cachePixelSize = -1L

        render()
    }

    override fun onWorldTransformationChanged(showState: EditorShowState) {
        super.onWorldTransformationChanged(showState)
    }

    /**
     * Runs only after both the image rect and the first texture exist. A sticker without an
     * initial position is centered on the visible region with a radius of 0.75 of its shorter side
     * and rotation 0, e.g. a 1000x600 visible region gives a radius of 450.
     */
    protected fun setImageDimensions() {
        if (imageRect.width() == 0 || !isInitialTextureRendered) return

        if (!settings.hasInitialPosition()) {
            val pos = obtainSpriteVector(imageToScreenUITransformation)

            val rect = MultiRect.obtain()
            showState.getVisibleImageRegion(imageToScreenUITransformation, rect)
            pos.setDestination(
                    rect.centerX(),
                    rect.centerY(),
                    Math.min(rect.width(), rect.height()) * 0.75f,
                    0f)
            rect.recycle()

            settings.setPosition(
                    pos.relativeSourcePositionX,
                    pos.relativeSourcePositionY,
                    pos.sourceRotation,
                    pos.relativeSourceRadiusShortSide)
            pos.recycle()

            if (stateHandler.getStateModel(TransformSettings::class.java).isHorizontalFlipped) {
                settings.flipVertical()
            }
        }
        render()
    }

    /**
     * In edit mode, draws snapping guides and the bounding box. Each object obtained here is
     * chained onto garbageBag, so the single garbageBag.recycle() releases all of them.
     */
    override fun onDrawUI(canvas: Canvas) {
        super.onDrawUI(canvas)

        if (settings.isInEditMode) {
            val garbageBag = RecyclerMark.obtain()

            // Bounds without rotation; matrixBounds below includes rotation, and the snapping
            // helper gets both.
            val screenBounds = obtainSpriteScreenBounds(false)
            garbageBag.last.setAlsoRecyclable(screenBounds)
            garbageBag.last = screenBounds


            val transformedVector = obtainSpriteVector(imageToScreenUITransformation)
            garbageBag.last.setAlsoRecyclable(transformedVector)
            garbageBag.last = transformedVector


            val matrixBounds = obtainSpriteScreenBounds()
            garbageBag.last.setAlsoRecyclable(matrixBounds)
            garbageBag.last = matrixBounds

            val visibleArea = MultiRect.obtainIn(garbageBag)
            showState.getVisibleImageRegion(imageToScreenUITransformation, visibleArea)


            snappingHelper.drawSnappingGuides(
                    canvas,
                    transformedVector,
                    screenBounds,
                    matrixBounds,
                    visibleArea
            )

            garbageBag.recycle()

            updateUIElements()
            boundingBoxUIElement.draw(canvas)
        }
    }

    /**
     * On a checkpoint the start placement is read from settings and moved into the snap system.
     * Move events rebuild formatPos from startPos, add the translation, rotation and scale deltas,
     * map back out of the snap system, clamp the center to the visible area and write the result
     * to settings.
     */
    override fun onMotionEvent(event: TransformedMotionEvent) {
        val garbageBag = RecyclerMark.obtain()
        if (settings.isInEditMode) {
            updateUIElements()
            startPos.updateTransformation(
                    imageToScreenUITransformation, imageRect.width(), imageRect.height())
            formatPos.updateTransformation(
                    imageToScreenUITransformation, imageRect.width(), imageRect.height())

            val matrixBounds = obtainSpriteScreenBounds()
            garbageBag.last.setAlsoRecyclable(matrixBounds)
            garbageBag.last = matrixBounds

            val visibleAreaBounds = MultiRect.obtainIn(garbageBag)
            showState.getVisibleImageRegion(imageToScreenUITransformation, visibleAreaBounds)

            if (event.isCheckpoint) {
                startPos.setRelativeSource(
                        settings.getStickerX(),
                        settings.getStickerY(),
                        settings.getStickerSize(),
                        settings.getStickerRotation())
                // Touching an edge handle keeps the sticker center fixed during the gesture
                startMotionWithFixedCenterPoint = boundingBoxUIElement.getTouchedElement(event.screenEvent.getPosition(0)) is EdgeUIElement
                // The edge-handle center is fixed on the screen event before the transform
                // difference is computed.
                if (startMotionWithFixedCenterPoint) {
                    fixedCenterPointX = startPos.destinationPositionX
                    fixedCenterPointY = startPos.destinationPositionY
                    event.screenEvent.setFixedCenterPoint(fixedCenterPointX, fixedCenterPointY)
                }
                val difference = event.screenEvent.obtainTransformDifference().also {
                    garbageBag.last.setAlsoRecyclable(it)
                    garbageBag.last = it
                }

                val distance = difference.distance

                startPos.setDestination(
                        snappingHelper.mapXToSnapSystem(startPos.destinationPositionX, visibleAreaBounds, matrixBounds),
                        snappingHelper.mapYToSnapSystem(startPos.destinationPositionY, visibleAreaBounds, matrixBounds),
                        rotation = snappingHelper.mapRotationToSnapSystem(startPos.destinationRotation, distance)
                )
                // The helper is reset after the start position has been mapped, so the new gesture
                // begins without snap state.
                snappingHelper.reset()
            } else if (event.isRelease) {
                snappingHelper.reset()
            } else {
                if (startMotionWithFixedCenterPoint) {
                    event.screenEvent.setFixedCenterPoint(fixedCenterPointX, fixedCenterPointY)
                }
                formatPos.setDestination(
                        startPos.destinationPositionX,
                        startPos.destinationPositionY,
                        startPos.destinationRadius,
                        startPos.destinationRotation
                )

                event.screenEvent.obtainTransformDifference().also {
                    garbageBag.last.setAlsoRecyclable(it)
                    garbageBag.last = it
                }.apply {
                    // Inside this block, distance refers to the difference object's own distance.
                    formatPos.setDestinationPositionOffset(xDiff, yDiff)
                    formatPos.destinationRotation += angleDiff
                    formatPos.destinationRadius *= scale

                    // Rotation snapping is enabled only for multi-pointer gestures or edge-handle
                    // drags, so a one-finger move does not snap the angle.
                    formatPos.destinationRotation = snappingHelper.mapRotationFromSnapSystem(
                            position = formatPos.destinationRotation,
                            distance = distance,
                            enableSnapping = event.pointerCount > 1 || startMotionWithFixedCenterPoint
                    )
                    formatPos.setDestinationPosition(
                            snappingHelper.mapXFromSnapSystem(formatPos.destinationPositionX, visibleAreaBounds, matrixBounds),
                            snappingHelper.mapYFromSnapSystem(formatPos.destinationPositionY, visibleAreaBounds, matrixBounds))
                    // Keeps the center inside the visible image: with visible left 0 and right
                    // 1000, x = 1040 becomes 1000.
                    formatPos.setDestinationPosition(
                            MathUtils.clamp(formatPos.destinationPositionX, visibleAreaBounds.left, visibleAreaBounds.right),
                            MathUtils.clamp(formatPos.destinationPositionY, visibleAreaBounds.top, visibleAreaBounds.bottom))

                    settings.setPosition(
                            formatPos.relativeSourcePositionX,
                            formatPos.relativeSourcePositionY,
                            formatPos.sourceRotation,
                            formatPos.relativeSourceRadiusShortSide)

                    // When snapping moved the position, startPos is shifted by the applied offset.
                    if (snappingHelper.hasOffset()) {
                        startPos.setDestinationPositionOffset(
                                snappingHelper.appliedOffsetX,
                                snappingHelper.appliedOffsetY
                        )
                    }
                }


            }

        }
        garbageBag.recycle()

        // A render is requested after every motion event, in edit mode or not.
        render()
    }

    /**
     * Records the source size and stores its aspect in settings, e.g. 400x100 gives 4.0.
     */
    protected fun setSourceSize(width: Int, height: Int) {
        spriteWidth = width
        spriteHeight = height
        settings.serializeAspect = width.toDouble() / height
        render()
    }

    /**
     * Copies the current placement from settings into boundingBoxUIElement in screen UI
     * coordinates; the TransformedVector and rect it obtains are recycled here.
     */
    protected fun updateUIElements() {
        val pos = TransformedVector.obtain()
        pos.updateTransformation(
                imageToScreenUITransformation, imageRect.width(), imageRect.height())

        pos.setRelativeSource(
                settings.getStickerX(),
                settings.getStickerY(),
                settings.getStickerSize(),
                settings.getStickerRotation())

        boundingBoxUIElement.worldTransformation = imageToScreenUITransformation
        boundingBoxUIElement.setPos(pos.sourcePositionX, pos.sourcePositionY)
        boundingBoxUIElement.rotation = pos.sourceRotation
        val rect = obtainSpriteDestinationRect(imageToScreenUITransformation)
        boundingBoxUIElement.setSize(rect.width(), rect.height())
        rect.recycle()

        pos.recycle()
    }

    /**
     * Area in screen pixels of the sprite's destination rect, rounded; it is 0 while imageRect is
     * empty, which makes internalLoadBitmapCache refuse the load.
     */
    private val previewSize: Long
        get() {
            if (imageRect.width() <= 0 || imageRect.height() <= 0) return 0

            val rect = obtainSpriteDestinationRect(imageToScreenUITransformation)

            val screenSize = rect.width() * rect.height()
            rect.recycle()

            return screenSize.roundToLong()
        }

    /**
     * Maps the first pointer through the inverse of obtainSpriteMatrix into the sprite's centered
     * local frame and tests it against the destination rect grown by a margin of uiDensity * 10.
     */
    protected fun isInBitmap(event: TransformedMotionEvent): Boolean {
        val matrix = obtainSpriteMatrix()
        val invertMatrix = matrix.obtainInverted()
        val touchPoint = event.getPosition(0)

        invertMatrix.mapPoints(touchPoint)
        invertMatrix.recycle()
        matrix.recycle()

        val rect = obtainSpriteDestinationRect(imageToScreenUITransformation)
        rect.addMargin(uiDensity * 10)

        return rect.contains(touchPoint[0], touchPoint[1]).also {
            rect.recycle()
        }
    }

    /**
     * Returns a rect with the sprite's aspect, sized by the vector's source radius and centered on
     * the origin; the caller must recycle it. The butMin(1.0) calls keep the sides from being 0
     * before the source size is known.
     */
    protected fun obtainSpriteDestinationRect(transformation: Transformation): MultiRect {
        val vector = obtainSpriteVector(transformation)
        return MultiRect.generateCenteredRect(
                spriteWidth.butMin(1.0), spriteHeight.butMin(1.0), vector.sourceRadius, vector.sourceRadius
        ).apply {
            offset(-centerX(), -centerY())
            vector.recycle()
        }
    }

    /**
     * Translates to the sticker center, mirrors about that center when flipped, then rotates about
     * it; with a null transformation the result is in source coordinates, and the caller must
     * recycle it.
     */
    protected fun obtainSpriteMatrix(): Transformation {
        val vector = obtainSpriteVector(null)

        return Transformation.obtain().apply {
            postTranslate(vector.sourcePositionX, vector.sourcePositionY)
            if (settings.isHorizontalFlipped)
                postScale(-1f, 1f, vector.sourcePositionX, vector.sourcePositionY)
            postRotate(vector.sourceRotation, vector.sourcePositionX, vector.sourcePositionY)
            vector.recycle()
        }
    }

    /**
     * Same construction as obtainSpriteMatrix but in screen UI coordinates and applied to the
     * rect; with withRotation false the rect is only translated and mirrored. The caller must
     * recycle the result.
     */
    protected fun obtainSpriteScreenBounds(withRotation: Boolean = true): MultiRect {
        val vector = obtainSpriteVector(imageToScreenUITransformation)

        return MultiRect.generateCenteredRect(
                spriteWidth, spriteHeight, vector.destinationRadius, vector.destinationRadius
        ).apply {
            offset(-centerX(), -centerY())

            Transformation.obtain().run {
                postTranslate(vector.destinationPositionX, vector.destinationPositionY)
                if (settings.isHorizontalFlipped)
                    postScale(-1f, 1f, vector.destinationPositionX, vector.destinationPositionY)
                if (withRotation) {
                    postRotate(vector.destinationRotation, vector.destinationPositionX, vector.destinationPositionY)
                }
                mapRect(this@apply)
                recycle()
            }
            vector.recycle()
        }
    }

    /**
     * Loads the relative position, size and rotation from settings into a pooled TransformedVector
     * for the given transformation; the caller must recycle it.
     */
    protected fun obtainSpriteVector(transformation: Transformation?): TransformedVector {
        val pos = TransformedVector.obtain()
        pos.updateTransformation(transformation, imageRect.width(), imageRect.height())
        pos.setRelativeSource(
                settings.getStickerX(),
                settings.getStickerY(),
                settings.getStickerSize(),
                settings.getStickerRotation())
        return pos
    }

    override fun onAttachedToUI(stateHandler: StateHandler) {
        super.onAttachedToUI(stateHandler)
        settings.addCallback(this)
    }

    override fun onDetachedFromUI(stateHandler: StateHandler) {
        super.onDetachedFromUI(stateHandler)
        settings.removeCallback(this)
    }

    /**
     * A tap inside the sprite in edit mode switches to the next variant when there are variants;
     * the hit result is returned either way.
     */
    override fun doRespondOnClick(event: TransformedMotionEvent): Boolean {
        val isInBitmap = isInBitmap(event)
        if (isInBitmap && settings.isInEditMode && settings.hasVariants()) {
            settings.nextVariant()
            refresh()
        }
        return isInBitmap
    }

    /**
     * Resets the load state and creates the GL objects. A headless renderer loads synchronously
     * and returns that result, while an interactive one starts an async load and always returns
     * true.
     */
    override fun glSetup(): Boolean {
        isInitialTextureRendered = false
        isCacheLoading = false
        cachePixelSize = -1L

        glLayerRect = GlLayerRect()
        glTexture = GlCanvasTexture(1, 1).apply {
            setBehave(GL_LINEAR, GL_CLAMP_TO_EDGE)
        }
        glProgramSticker = GlProgramStickerDraw().apply {
            setUseDynamicInput(true)
        }

        if (isHeadlessRenderer) {
            return refreshSync()
        } else {
            refresh()
            return true
        }
    }

    override fun setImageRect(rect: Rect) {
        imageRect.set(rect)
    }

    protected open fun loadBitmapCacheSync(pixelSize: Long = previewSize): Boolean {
        return internalLoadBitmapCache(pixelSize, true)
    }

    protected open fun loadBitmapCacheAsync(pixelSize: Long = previewSize): Boolean {
        return internalLoadBitmapCache(pixelSize, false)
    }


    /**
     * Refuses empty sizes, a missing texture and async requests during a load; sync requests skip
     * the loading check.
     */
    @SuppressLint("WrongThread")
    protected open fun internalLoadBitmapCache(pixelSize: Long, loadSynchronously: Boolean): Boolean {

        if (pixelSize == 0L)
            return false

        // The texture is created in glSetup
        if (!this::glTexture.isInitialized)
            return false

        if (isCacheLoading && !loadSynchronously)
            return false

        // Example: a request of 5000 pixels becomes 16384, and one above maxCachePixelSize becomes
        // maxCachePixelSize.
        val clampedSize = MathUtils.clamp(pixelSize, CACHE_THRESHOLD, maxCachePixelSize)
        // (w + 2)(h + 2) - w * h = 2w + 2h + 4, raised to at least CACHE_THRESHOLD: a 400x100
        // texture gives 1004, so the step is 16384.
        val difference = ((glTexture.textureWidth + 2L) * (glTexture.textureHeight + 2L) - glTexture.textureWidth * glTexture.textureHeight).butMin(CACHE_THRESHOLD)

        // After a first texture, a load is skipped when the new size is within that step of the
        // last one; cachePixelSize = -1 disables this check.
        if (isInitialTextureRendered && cachePixelSize >= 0 && abs(clampedSize - cachePixelSize) < difference)
            return false

        isCacheLoading = true
        cachePixelSize = clampedSize
        loadCachePixelSize = cachePixelSize

        if (loadSynchronously) {
            // run executes the task on the calling thread, while invoke hands it to the task's own
            // runner.
            loadPictureCacheTask.run()
        } else {
            loadPictureCacheTask.invoke()
        }
        return true
    }

    override fun onStateChangeEvent(stateEvent: String) {
        when (stateEvent) {
            "ImageStickerLayerSettings.COLOR_FILTER" -> render()
            "ImageStickerLayerSettings.POSITION",
            "ImageStickerLayerSettings.EDIT_MODE",
            "ImageStickerLayerSettings.PLACEMENT_INVALID",
            -> render()
            "ImageStickerLayerSettings.STATE_REVERTED" -> {
                refresh()
                render()
            }
            "ImageStickerLayerSettings.CONFIG" -> {
                // The source is invalidated before refresh so the next load reads it again.
                settings.getStickerConfig().stickerSource.invalidate()
                refresh()
            }
        }
    }

    /**
     * During a load only wantRefresh is set; otherwise the remembered size is cleared so the skip
     * check cannot block the new async load.
     */
    protected open fun refresh() {
        if (isCacheLoading) {
            wantRefresh = true
        } else {
            cachePixelSize = -1L
            isCacheLoading = false
            loadBitmapCacheAsync()
        }
    }

    /**
     * Same reset as refresh but loads on the calling thread and returns whether a load was
     * started.
     */
    protected open fun refreshSync(): Boolean {
        cachePixelSize = -1L
        isCacheLoading = false
        return loadBitmapCacheSync()
    }

    override fun isRelativeToCrop(): Boolean {
        return false
    }

    companion object {
        /**
         * Smallest texture pixel count, also the smallest size change that triggers a reload.
         */
        @JvmField
        var CACHE_THRESHOLD = (128 * 128).toLong()

        /**
         * Snapping guide line radius in display density independent pixel [DisplayMetrics#density].
         */
        @JvmField
        var SNAP_RANGE_IN_DP = 10f

        /**
         * Relative paddings on sticker position snapping rect.
         */
        private var SNAP_PADDING_TOP = 0.05f
        private var SNAP_PADDING_LEFT = 0.05f
        private var SNAP_PADDING_RIGHT = 0.05f
        private var SNAP_PADDING_BOTTOM = 0.05f

        private var SNAP_TO_VERTICAL_CENTER = true

        private var SNAP_TO_HORIZONTAL_CENTER = true

        /**
         * Sorted list of rotation positions in degrees where stickers can snap.
         * Degree range should be 0 <= rotation <= 360.
         */
        @JvmField
        var SORTED_ROTATION_SNAP_POINTS_45 = floatArrayOf(0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f)

        /**
         * Read when snappingHelper is constructed, so a new value applies only to layers created
         * afterwards.
         */
        @JvmField
        var SORTED_ROTATION_SNAP_POINTS: FloatArray = SORTED_ROTATION_SNAP_POINTS_45

        /**
         * Opaque grey in RGBA components from 0 to 1, passed as the outside-line color in
         * onDrawLayer.
         */
        private val OUTSIDE_COLOR_RGBA = floatArrayOf(24f / 255, 24f / 255, 24f / 255, 1f)
    }
}
