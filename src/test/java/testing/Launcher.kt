/*
 * Follows at most three screens, starting from the launcher intent. Each screen is built and set
 * up, then given three seconds of real time while the main looper is drained. Its visible texts
 * are printed and its window is drawn into a PNG. The intent it started becomes the next screen,
 * and the loop ends when a screen starts nothing.
 */
package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): Robolectric, the host, launches the manifest's launcher activity with the
 * real application class while the content server stand-in runs, and the screens it goes on to;
 * prints the texts each screen shows and writes a PNG of each (-Dstart.png gives the name's start).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @get:Rule
    val content = Content()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        // The host's part: start each screen that the app asks for, as Android would.
        while (intent != null && screens++ < 3) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            val loaded = System.currentTimeMillis() + 3_000
            // The condition only compares times, so this just runs the looper for three seconds,
            // giving network replies and delayed work time to arrive.
            idleUntil { System.currentTimeMillis() > loaded }
            val root = activity.window.decorView
            println("${screen.simpleName}:")
            texts(root).forEach { println("  $it") }
            // Native graphics mode lets draw render real pixels into a bitmap the size of the
            // laid-out decor view.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Without the start.png property, the files are written as target/start-1.png,
            // target/start-2.png and so on.
            val png = File(System.getProperty("start.png", "target/start") + "-$screens.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (picture: $png)")
            // Taken from the application's shadow, which in Robolectric records starts made from
            // any activity; null ends the loop.
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /**
     * Collects the non-blank TextView texts depth-first in child order and skips every view that
     * is not shown, along with its whole subtree. Buttons count too, because Button extends
     * TextView.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
