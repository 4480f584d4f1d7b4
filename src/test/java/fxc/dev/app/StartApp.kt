package fxc.dev.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        val screens = runFromLauncher(quietSeconds = 20, taps = userTaps)
        println("Screens shown: " + screens.joinToString(" -> ") { it.javaClass.simpleName })
    }

    companion object {
        private var shot = 0

        /**
         * The user's part on the screens that wait for a tap, by activity name: pick the first
         * language and confirm, continue past the theme, page through the introduction (next works
         * after its 3 s delay) and leave the notification request for later.
         */
        val userTaps: Map<String, (Activity) -> Unit> = mapOf(
            "LanguageActivity" to { a ->
                a.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
                idle(1)
                a.findViewById<View>(R.id.icon).performClick()
            },
            "ThemeActivity" to { a -> a.findViewById<View>(R.id.theme_continue).performClick() },
            "IntroductionActivity" to { a ->
                repeat(3) {
                    idle(3)
                    a.findViewById<View>(R.id.next_text).performClick()
                }
            },
            "RequestNotificationActivity" to { a -> a.findViewById<View>(R.id.later_button).performClick() },
        )

        fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

        /**
         * Runs the app from its launcher activity, following each activity it starts, until no new
         * screen shows for quietSeconds of simulated time. Returns the activities in the order shown.
         */
        fun runFromLauncher(quietSeconds: Int, taps: Map<String, (Activity) -> Unit> = emptyMap()): List<Activity> {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val shown = ArrayList<Activity>()
            var current = show(launch, shown, taps)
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
                val started = show(next, shown, taps)
                if (finishing) current.destroy()
                current = started
            }
            return shown
        }

        private fun show(intent: Intent, shown: MutableList<Activity>, taps: Map<String, (Activity) -> Unit>): ActivityController<Activity> {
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
            taps[type.simpleName]?.invoke(activity)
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
