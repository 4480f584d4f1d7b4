/*
 * Opens every activity the package declares, each from a plain explicit intent. Each must show a
 * layout or already be finishing. Every shown clickable view in it must have a size and show text,
 * a hint, an icon or an image. The screen is set to a fixed size so measured sizes do not depend
 * on the machine.
 */
package fxc.dev.app.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import fxc.dev.app.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreensTest {

    @Test
    fun everyActivityOpensFromAnIntentWithItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        // The list comes from the package manager, so any activity added to the manifest joins
        // this test with no change here.
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        for (info in activities) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            // The intent carries no extras, so each screen must open without any.
            val controller = Robolectric.buildActivity(type, Intent(app, type)).setup()
            // Idling runs posted work such as fragment commits and the first layout, so views have
            // sizes before they are checked.
            shadowOf(Looper.getMainLooper()).idle()
            val content = controller.get().findViewById<ViewGroup>(android.R.id.content)
            // The open-app ad screen closes at once when there is no ad to show.
            assertTrue("${type.simpleName} shows no layout", content.childCount > 0 || controller.get().isFinishing)
            assertControlsShow(type.simpleName, content)
            // Each activity is destroyed before the next one opens, so screens do not pile up
            // across the loop.
            controller.pause().stop().destroy()
        }
    }

    /** A user can see and hit each shown control: it has a size and shows a word or a picture. */
    private fun assertControlsShow(screen: String, view: View) {
        // isShown is false when the view or an ancestor is not visible or the view is not
        // attached; such a subtree is skipped with all its children.
        if (!view.isShown) return
        if (view.isClickable) {
            // getResourceEntryName throws for a view with no id or an unnamed one; runCatching
            // then falls back to the view's toString for the message.
            val name = "$screen: " + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("$view")
            assertTrue("$name is ${view.width}x${view.height}", view.width > 0 && view.height > 0)
            assertTrue("$name shows no word or picture", showsWordOrPicture(view))
        }
        if (view is ViewGroup) view.children.forEach { assertControlsShow(screen, it) }
    }

    /**
     * Buttons count through the TextView case. A clickable layout passes if any shown child has
     * content, for example an ImageView with a drawable.
     */
    private fun showsWordOrPicture(view: View): Boolean = view.isShown && when (view) {
        is TextView -> !view.text.isNullOrBlank() || !view.hint.isNullOrBlank() || view.compoundDrawables.any { it != null }
        is ImageView -> view.drawable != null
        is ViewGroup -> view.children.any(::showsWordOrPicture)
        else -> false
    }
}
