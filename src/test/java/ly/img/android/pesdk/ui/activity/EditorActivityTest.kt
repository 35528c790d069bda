/*
 * Drives EditorActivity under Robolectric with native graphics, starting from an Intent that
 * carries a SettingsList. It goes through the menu, tool panels, popups and save, then reads the
 * activity result or the broadcast. open builds and sets up the activity and then blocks in
 * waitFor. waitFor steps the main looper's clock in 40 ms slices until a condition holds, waits
 * for a marker task on ThreadUtils.worker, and idles the looper once more. The three panel classes
 * are registered under test ids through UiState.addPanel so that the menu can open them. Extension
 * members read the menu state and colour adjustments from the activity's StateHandler and click
 * views or find popups.
 */
package ly.img.android.pesdk.ui.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.headless.RenderService
import ly.img.android.pesdk.ui.all.R
import ly.img.android.pesdk.ui.model.data.PanelData
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.AbstractToolPanel
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import ly.img.android.pesdk.ui.widgets.ConfirmPopupView
import ly.img.android.pesdk.ui.widgets.ErrorPopupView
import ly.img.android.pesdk.utils.ThreadUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A tool whose edits are the colour adjustments. */
open class AdjustToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
    /**
     * Reuses the menu panel's layout, so no layout of its own is needed.
     */
    override fun getLayoutResource() = R.layout.imgly_panel_tool_menu
    /**
     * A bare 0-to-1 animator with no listeners moves no view; it only gives the show and exit
     * their own timing.
     */
    override fun createShowAnimator(toolView: View): Animator = ValueAnimator.ofFloat(0f, 1f)
    override fun createExitAnimator(toolView: View): Animator = ValueAnimator.ofFloat(0f, 1f)
    override fun onDetached() {}
    /**
     * Ties the panel's history to ColorAdjustmentSettings. The tests expect cancelling the panel
     * to restore brightness, and accepting it to keep brightness.
     */
    override fun getHistorySettings(): Array<Class<*>> = arrayOf(ColorAdjustmentSettings::class.java)
}

/** The same tool, which can't be canceled. */
class FixedAdjustToolPanel(stateHandler: StateHandler) : AdjustToolPanel(stateHandler) {
    /**
     * With cancel refused, the test expects back to leave the tool and keep its edit.
     */
    override fun isCancelable() = false
}

/** The same tool, needing a licensed feature. */
class FilterToolPanel(stateHandler: StateHandler) : AdjustToolPanel(stateHandler) {
    /**
     * No licence is installed in these tests, so opening this panel throws IllegalStateException.
     */
    override fun feature() = Feature.FILTER
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun source(image: Boolean = true): Uri {
        // The same cache file is rewritten on every call, so each open sees only the latest
        // content.
        val file = File(app.cacheDir, "source.png")
        if (image) {
            // An 8 × 6 all-red PNG; the save tests expect an export with these bounds.
            file.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } else {
            // Text instead of image data, so loading marks the source as broken.
            file.writeText("no image")
        }
        return Uri.fromFile(file)
    }

    /** Starts the editor as a caller does, and waits until its source is loaded and its main menu is up. */
    private fun open(source: Uri, action: String? = null, configure: SettingsList.() -> Unit = {}): EditorActivity {
        val settingsList = SettingsList(IMGLYProduct.PESDK).apply {
            getSettingsModel(LoadSettings::class.java).source = source
            configure()
        }
        // The SettingsList travels as an extra the way a caller sends it, not as a StateHandler
        // set up directly.
        val intent = Intent(app, EditorActivity::class.java).putExtra(ImgLyActivity.EXTRA_SETTINGS_LIST, settingsList)
        // The broadcast action is added only when given, and the tests with one expect a broadcast
        // instead of an activity result.
        if (action != null) intent.putExtra(ImgLyActivity.EXTRA_BROADCAST_ACTION, action)
        // setup drives the activity through create, start, resume and visible before the wait.
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        // Both the source info and the first tool have to be ready, because tests click buttons
        // and open tools right away.
        waitFor { activity.stateHandler[LoadState::class].isSourceInfoReady && activity.menu.currentTool.isInited }
        return activity
    }

    /**
     * Runs the main thread (with its clock) while the worker and the layout inflater work, until the condition holds;
     * then lets the worker finish its tasks and the main thread take what they posted.
     */
    private fun waitFor(condition: () -> Boolean) {
        // A 10-second wall-clock limit; the loop fails with "timed out" rather than hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Advancing the looper's clock runs delayed main-thread work such as animations, and
            // the 5 ms sleep lets real worker threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            Thread.sleep(5)
        }
        val workerDone = CountDownLatch(1)
        // A marker task; when it counts down, the worker has reached it in its queue.
        ThreadUtils.worker.addTask(object : ThreadUtils.ThreadRunnable("test") {
            override fun run() = workerDone.countDown()
        })
        // Fails if the marker hasn't run within 10 seconds.
        assertTrue(workerDone.await(10, TimeUnit.SECONDS))
        // The last idle runs whatever the worker posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
    }

    private val EditorActivity.menu get() = stateHandler[UiStateMenu::class]
    private val EditorActivity.adjust get() = stateHandler[ColorAdjustmentSettings::class]
    /**
     * performClick returns false when the view has no click listener, so clicking a dead button
     * fails the test.
     */
    private fun EditorActivity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    /**
     * Returns the last ConfirmPopupView child of rootView, or null when none is showing.
     */
    private fun EditorActivity.popup(): ConfirmPopupView? =
        findViewById<ViewGroup>(R.id.rootView).let { root -> (0 until root.childCount).map { root.getChildAt(it) }.lastOrNull { it is ConfirmPopupView } as ConfirmPopupView? }
    private fun EditorActivity.openTool(id: String, brightness: Float) {
        // The brightness is set only after the tool has started, so it counts as an edit made
        // inside that tool.
        menu.openMainTool(id)
        waitFor { menu.currentTool.isInited }
        adjust.brightness = brightness
    }
    /**
     * Wraps the result intent recorded by the activity's shadow; it holds nothing when a broadcast
     * was sent instead.
     */
    private fun EditorActivity.result(): EditorSDKResult = EditorSDKResult(shadowOf(this).resultIntent)

    @Test
    fun theCallersIntentOpensTheScreenInTheMainMenu() {
        val source = source()
        val activity = open(source)
        assertNotNull(activity.findViewById(R.id.rootView))
        assertEquals(source, activity.stateHandler[LoadSettings::class].source)
        assertEquals(LoadState.SourceType.IMAGE, activity.stateHandler[LoadState::class].sourceType)
        val menuPanel = activity.menu.currentTool
        assertTrue(menuPanel is MenuToolPanel)
        // The menu panel's view has to be attached directly in the tool panel container.
        assertSame(activity.findViewById(R.id.toolPanelContainer), menuPanel.panelView.parent)
        // Accept is enabled because the source loaded; for a broken source it stays disabled.
        assertTrue(activity.findViewById<View>(R.id.acceptButton).isEnabled)
    }

    @Test
    fun closeReturnsCanceledAtOnceWithoutChangesAndAsksFirstWithChanges() {
        val source = source()
        val plain = open(source)
        plain.click(R.id.cancelButton)
        // With no edits, cancel finishes at once and returns the source Uri and a settings list.
        assertTrue(plain.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(plain).resultCode)
        assertEquals(EditorSDKResult.Status.CANCELED, plain.result().resultStatus)
        assertEquals(source, plain.result().sourceUri)
        assertNotNull(plain.result().settingsList)

        val edited = open(source)
        edited.adjust.brightness = 0.3f
        edited.click(R.id.cancelButton)
        // After an edit, cancel shows a confirmation popup instead of finishing.
        assertFalse(edited.isFinishing)
        edited.popup()!!.findViewById<View>(R.id.disagreeButton).performClick()
        // Disagree only dismisses the popup, and the editor stays open.
        assertNull(edited.popup())
        assertFalse(edited.isFinishing)
        edited.click(R.id.cancelButton)
        edited.popup()!!.findViewById<View>(R.id.agreeButton).performClick()
        assertTrue(edited.isFinishing)
        assertEquals(EditorSDKResult.Status.CANCELED, edited.result().resultStatus)
        // Even on a confirmed cancel, the returned settings list still holds the edit of 0.3.
        assertEquals(0.3f, edited.result().settingsList!!.getSettingsModel(ColorAdjustmentSettings::class.java).brightness)
    }

    @Test
    fun acceptAndCancelLeaveTheToolKeepingOrRevertingItAndBackRoutesByTool() {
        UiState.addPanel(PanelData("test_adjust", AdjustToolPanel::class.java))
        UiState.addPanel(PanelData("test_fixed_adjust", FixedAdjustToolPanel::class.java))
        UiState.addPanel(PanelData("test_filter", FilterToolPanel::class.java))
        val activity = open(source())
        // No licence is installed: a tool of a feature does not open.
        assertThrows(IllegalStateException::class.java) { activity.menu.openMainTool("test_filter") }
        assertEquals("The feature OVERLAY is not licensed",
            assertThrows(IllegalStateException::class.java) { activity.menu.openMainTool("imgly_tool_overlay") }.message)
        assertTrue(activity.menu.currentTool is MenuToolPanel)
        val layers = activity.stateHandler[LayerListSettings::class]

        activity.openTool("test_adjust", 0.5f)
        activity.click(R.id.cancelButton)
        assertTrue(activity.menu.currentTool is MenuToolPanel)
        // Cancel leaves the tool and restores brightness from its starting value of 0.
        assertEquals(0f, activity.adjust.brightness)

        activity.openTool("test_adjust", 0.5f)
        // Selects a throwaway layer; accepting the tool has to clear the selection.
        layers.setSelected(object : AbsLayerSettings() {
            override fun createLayer(): LayerI = throw UnsupportedOperationException()
            override fun layerCanvasMode(): Int? = null
        })
        activity.click(R.id.acceptButton)
        assertTrue(activity.menu.currentTool is MenuToolPanel)
        assertEquals(0.5f, activity.adjust.brightness)
        assertNull(layers.selectedLayer)

        activity.openTool("test_adjust", 0.8f)
        // Back in a cancelable tool works like cancel, so brightness returns to 0.5.
        activity.onBackPressed()
        assertEquals(0.5f, activity.adjust.brightness)
        activity.openTool("test_fixed_adjust", 0.9f)
        activity.onBackPressed()
        assertTrue(activity.menu.currentTool is MenuToolPanel)
        // Back in the fixed tool leaves it but keeps the 0.9 edit.
        assertEquals(0.9f, activity.adjust.brightness)

        // In the main menu back closes, which asks first as there are changes; back then dismisses the popup.
        activity.onBackPressed()
        // The changes made above mean back in the main menu asks before closing.
        assertNotNull(activity.popup())
        activity.onBackPressed()
        assertNull(activity.popup())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun saveExportsTheResultOrReturnsOnlyTheSettingsList() {
        val source = source()
        val export = open(source)
        export.click(R.id.acceptButton)
        // The export runs off the main thread, so the test waits for the activity to finish.
        waitFor { export.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(export).resultCode)
        assertEquals(EditorSDKResult.Status.EXPORT_DONE, export.result().resultStatus)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(export.result().resultUri!!.path, bounds)
        // The exported file is decoded for bounds only, and it must have the source's 8 × 6.
        assertEquals(8 to 6, bounds.outWidth to bounds.outHeight)
        // Without a result action the editor exports itself and starts no render service.
        assertNull(shadowOf(app).nextStartedService)

        // EXPORT_ONLY_SETTINGS_LIST skips rendering: the result has status DONE_WITHOUT_EXPORT,
        // the source Uri and no result Uri.
        val settingsOnly = open(source) { getSettingsModel(SaveSettings::class.java).outputMode = OutputMode.EXPORT_ONLY_SETTINGS_LIST }
        settingsOnly.click(R.id.acceptButton)
        waitFor { settingsOnly.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(settingsOnly).resultCode)
        assertEquals(EditorSDKResult.Status.DONE_WITHOUT_EXPORT, settingsOnly.result().resultStatus)
        assertEquals(source, settingsOnly.result().sourceUri)
        assertNull(settingsOnly.result().resultUri)
    }

    @Test
    fun saveExportsAPhotoInChunksAsJpegWithTheSourcesExifAndLeavesNoTempFile() {
        // 100 × 80, red above and blue below; its EXIF turns it 90° clockwise, which the export bakes in.
        val file = File(app.cacheDir, "photo.jpg")
        file.outputStream().use {
            // The first 100 × 40 indices are the top 40 rows, so the image is red above and blue
            // below.
            Bitmap.createBitmap(IntArray(100 * 80) { if (it < 100 * 40) Color.RED else Color.BLUE }, 100, 80, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        ExifInterface(file.path).apply {
            setAttribute(ExifInterface.TAG_MAKE, "Alrolio")
            setAttribute(ExifInterface.TAG_MODEL, "A1")
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        // Takes the set of .tmp names in java.io.tmpdir, so files that existed before the export
        // don't fail the check.
        val tempFiles = { File(System.getProperty("java.io.tmpdir")).list()!!.filter { it.endsWith(".tmp") }.toSet() }
        val before = tempFiles()
        val activity = open(Uri.fromFile(file))
        activity.click(R.id.acceptButton)
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(EditorSDKResult.Status.EXPORT_DONE, activity.result().resultStatus)
        val result = activity.result().resultUri!!.path!!
        val exif = ExifInterface(result)
        // Both the maker and the model tags have to survive the export.
        assertEquals("Alrolio" to "A1", exif.getAttribute(ExifInterface.TAG_MAKE) to exif.getAttribute(ExifInterface.TAG_MODEL))
        assertEquals(ExifInterface.ORIENTATION_NORMAL, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))
        val image = BitmapFactory.decodeFile(result)
        // 100 × 80 turned is 80 × 100.
        assertEquals(80 to 100, image.width to image.height)
        // Turned: blue on the left, red on the right.
        for ((x, colour) in listOf(20 to Color.BLUE, 60 to Color.RED)) {
            val pixel = image.getPixel(x, 50)
            // The same per-channel check with tolerance 40 as elsewhere, taken mid-height at x =
            // 20 and x = 60.
            for (shift in intArrayOf(0, 8, 16)) assertEquals((colour shr shift and 0xFF).toDouble(), (pixel shr shift and 0xFF).toDouble(), 40.0)
        }
        // Every .tmp file made during the export must be gone again by now.
        assertEquals(before, tempFiles())
    }

    @Test
    fun withAResultActionTheResultIsBroadcastAndNoActivityResultIsSet() {
        val activity = open(source(), action = "com.alrolio.EDITOR_RESULT")
        activity.click(R.id.cancelButton)
        // Cancel with an action still finishes at once.
        assertTrue(activity.isFinishing)
        // The result goes out as a broadcast with the caller's action.
        val broadcast = shadowOf(app).broadcastIntents.last()
        assertEquals("com.alrolio.EDITOR_RESULT", broadcast.action)
        assertEquals(EditorSDKResult.Status.CANCELED, EditorSDKResult(broadcast).resultStatus)
        assertNull(shadowOf(activity).resultIntent)
    }

    @Test
    fun withAResultActionSaveIsRenderedByTheServiceWhichBroadcastsTheResultAndTheEditorLeaves() {
        val source = source()
        val activity = open(source, action = "com.alrolio.EDITOR_RESULT")
        activity.click(R.id.acceptButton)
        // The test expects the editor to ask for the render service and to stay open meanwhile.
        waitFor { shadowOf(app).peekNextStartedService() != null }
        assertFalse(activity.isFinishing)
        // Robolectric records started services without running them, so the test builds
        // RenderService from the recorded intent and runs its start command with startId 1.
        Robolectric.buildService(RenderService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitFor { activity.isFinishing }
        // single() also requires that exactly one broadcast was sent.
        val broadcast = shadowOf(app).broadcastIntents.single()
        assertEquals("com.alrolio.EDITOR_RESULT", broadcast.action)
        val result = EditorSDKResult(broadcast)
        assertEquals(EditorSDKResult.Status.EXPORT_DONE, result.resultStatus)
        assertEquals(source, result.sourceUri)
        assertNotNull(result.settingsList)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(result.resultUri!!.path, bounds)
        assertEquals(8 to 6, bounds.outWidth to bounds.outHeight)
        // The test expects no activity result once a broadcast has carried it.
        assertNull(shadowOf(activity).resultIntent)
    }

    @Test
    fun aBrokenSourceShowsTheErrorPopupWhoseConfirmationCloses() {
        val activity = open(source(image = false))
        // A source that can't be decoded is reported as broken, and accept is disabled.
        assertTrue(activity.stateHandler[LoadState::class].isSourceBroken())
        assertFalse(activity.findViewById<View>(R.id.acceptButton).isEnabled)
        // No tool is forced open: the crop tool is not licensed.
        assertTrue(activity.menu.currentTool is MenuToolPanel)
        val popup = activity.popup()
        assertTrue(popup is ErrorPopupView)
        // Confirming the error popup finishes the editor with status CANCELED.
        popup!!.findViewById<View>(R.id.agreeButton).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(EditorSDKResult.Status.CANCELED, activity.result().resultStatus)
    }

    @Test
    fun aPanelAttachedAgainDuringItsExitIsSetUpAgainAndStays() {
        val activity = open(source())
        val container = activity.findViewById<ViewGroup>(R.id.toolPanelContainer)
        val panel = AdjustToolPanel(activity.stateHandler)
        panel.attach(container)
        waitFor { panel.isInited }
        // detach(false) starts the exit, and the attach right after happens while that exit is
        // still pending.
        panel.detach(false)
        panel.attach(container)
        waitFor { panel.isInited }
        // Past the exit animation's delayed removal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(panel.isReady)
        assertSame(container, panel.panelView.parent)
        // The panel must still be ready, in the container and visible.
        assertEquals(View.VISIBLE, panel.panelView.visibility)
    }

    @Test
    fun theAccessorsDeliverTheirEventsToARegisteredPanelAndButton() {
        UiState.addPanel(PanelData("test_fixed_adjust", FixedAdjustToolPanel::class.java))
        val activity = open(source())
        val calls = ArrayList<String>()
        // An anonymous menu panel that records the two callbacks in the order they arrive.
        val panel = object : MenuToolPanel(activity.stateHandler) {
            override fun onHistoryChanged(historyState: HistoryState) {
                calls += "history"
            }

            override fun changeQuickOptionVisibility(menuState: UiStateMenu) {
                calls += "quick options"
            }
        }
        panel.attach(activity.findViewById(R.id.toolPanelContainer))
        waitFor { panel.isInited }

        // Saving a history step must reach the registered panel exactly once.
        activity.stateHandler[HistoryState::class].save(0, arrayOf(ColorAdjustmentSettings::class.java))
        assertEquals(listOf("history"), calls)
        activity.menu.openMainTool("test_fixed_adjust")
        // The fixed tool can't be canceled; the wait is for the cancel button to turn INVISIBLE,
        // after which exactly one quick-options call must have come.
        waitFor { activity.findViewById<View>(R.id.cancelButton).visibility == View.INVISIBLE }
        assertEquals(listOf("history", "quick options"), calls)
    }
}
