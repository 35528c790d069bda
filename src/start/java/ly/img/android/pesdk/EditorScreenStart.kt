package ly.img.android.pesdk

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.ui.activity.ImgLyActivity
import ly.img.android.pesdk.ui.all.R
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The editor's screen, opened as a caller app opens it: an Intent to EditorActivity with a settings list that names
 * an image file the caller wrote. Draws the screen into target/editor_screen.png (needs the NATIVE graphics mode),
 * then saves through the accept button and prints the result that the caller gets back.
 */
object EditorScreenStart {
    fun start(app: Application) {
        val source = File(app.cacheDir, "editor_screen_source.png")
        source.outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 120, 200)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val settingsList = SettingsList(IMGLYProduct.PESDK).apply { getSettingsModel(LoadSettings::class.java).source = Uri.fromFile(source) }
        val intent = Intent(app, EditorActivity::class.java).putExtra(ImgLyActivity.EXTRA_SETTINGS_LIST, settingsList)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val loadState = activity.stateHandler[LoadState::class]
        val menu = activity.stateHandler[UiStateMenu::class]
        runMainThreadUntil { loadState.isSourceInfoReady && menu.currentTool.isInited }
        println("editor screen: opened with ${source.name}, a ${loadState.sourceType} of ${loadState.sourceSize}, in ${menu.currentTool.javaClass.simpleName}")

        val root = activity.findViewById<View>(R.id.rootView)
        val screenshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screenshot))
        val file = File("target", "editor_screen.png")
        file.outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("editor screen: screenshot ${file.path} (${root.width}x${root.height})")

        activity.findViewById<View>(R.id.acceptButton).performClick()
        runMainThreadUntil { activity.isFinishing }
        val result = EditorSDKResult(shadowOf(activity).resultIntent)
        val resultFile = result.resultUri?.path?.let { File(it) }
        println("editor screen: save gives result code ${shadowOf(activity).resultCode}, ${result.resultStatus}, ${resultFile?.name} (${resultFile?.length()} bytes)")
    }

    /** The worker and the layout inflater run on their own threads; the main thread runs here. */
    private fun runMainThreadUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            Thread.sleep(5)
        }
    }
}
