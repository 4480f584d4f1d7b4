package fxc.dev.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: Robolectric creates MainApplication from the manifest, then this starts the
 * launcher activity as Android does and lets the app's own flow run, printing each screen that shows
 * (activity and visible texts) and saving a PNG of it under target/screens.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val screens = runFromLauncher(quietSeconds = 20)
        println("Screens shown: " + screens.joinToString(" -> ") { it.javaClass.simpleName })
    }

    companion object {
        private var shot = 0

        /**
         * Runs the app from its launcher activity, following each activity it starts, until no new
         * screen shows for quietSeconds of simulated time. Returns the activities in the order shown.
         */
        fun runFromLauncher(quietSeconds: Int): List<Activity> {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val shown = ArrayList<Activity>()
            var current = show(launch, shown)
            var quiet = 0
            while (quiet < quietSeconds) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                val next = shadowOf(app).nextStartedActivity
                if (next == null) {
                    quiet++
                    continue
                }
                quiet = 0
                current.pause().stop()
                val finishing = current.get().isFinishing
                val started = show(next, shown)
                if (finishing) current.destroy()
                current = started
            }
            return shown
        }

        private fun show(intent: Intent, shown: MutableList<Activity>): ActivityController<Activity> {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            shown.add(activity)
            val root = activity.window.decorView
            println("== Screen: ${type.simpleName}")
            texts(root).forEach { println("   $it") }
            save(root, type.simpleName)
            return controller
        }

        private fun texts(view: View): List<String> {
            if (!view.isShown) return emptyList()
            if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            return emptyList()
        }

        private fun save(root: View, name: String) {
            try {
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = File("target/screens/%02d-%s.png".format(++shot, name))
                file.parentFile.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("   (picture: $file)")
            } catch (e: Exception) {
                println("   (no picture: $e)")
            }
        }
    }
}
