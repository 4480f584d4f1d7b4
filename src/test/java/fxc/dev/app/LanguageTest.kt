/*
 * Checks the language picker: sixteen rows, a confirm button that needs a pick first, back opening
 * the exit dialog, and a confirmed pick that sets the app locale and starts the theme screen. Each
 * phase opens a fresh LanguageActivity with nothing picked.
 */
package fxc.dev.app

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import fxc.dev.app.ui.language.LanguageActivity
import fxc.dev.app.ui.theme.ThemeActivity
import fxc.dev.app.widgets.dialog.ExitAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class LanguageTest {

    @Test
    fun pickAndConfirmAppliesLocaleAndGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        // Moving the main looper on by a second lets work that clicks post or delay briefly finish
        // before the checks.
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun open() = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()

        // Fifteen languages and the system one; confirm with nothing picked does nothing.
        val first = open()
        assertEquals(16, first.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        // The view with id icon acts as the confirm button.
        first.findViewById<View>(R.id.icon).performClick()
        idle()
        assertNull(shadowOf(app).nextStartedActivity)

        // Back offers to exit.
        first.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(first.supportFragmentManager.fragments.any { it is ExitAppDialog })

        // Picking Spanish (the third row) and confirming applies it and opens the theme step.
        val second = open()
        val list = second.findViewById<RecyclerView>(R.id.recycler)
        // The !! fails the test at once if row 2 has not been laid out.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        second.findViewById<View>(R.id.icon).performClick()
        idle()
        // toLanguageTags of the app locale list gives a single tag when one language is set.
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(ThemeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
