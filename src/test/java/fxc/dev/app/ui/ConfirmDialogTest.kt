/*
 * Checks ConfirmDialog shown on LanguageActivity. The first dialog shows its title and message,
 * and its positive button calls back and dismisses. The second has only a cancel text, and its
 * negative button does the same. Each step idles the main looper so the fragment transaction and
 * the dismissal take effect before asserting.
 */
package fxc.dev.app.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.ui.language.LanguageActivity
import fxc.dev.app.widgets.dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ConfirmDialogTest {

    @Test
    fun showsItsTextsAndThePositiveButtonCallsBackAndDismisses() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        var confirmed = false
        // The texts and the action are set before show, so they are in place when the dialog
        // builds its view.
        val dialog = ConfirmDialog().apply {
            title = "Disconnect"
            message = "Disconnect the TV?"
            positiveText = "Yes"
            onPositiveAction = { confirmed = true }
        }
        dialog.show(activity.supportFragmentManager, "confirm")
        // show commits the fragment transaction asynchronously; idling runs it so requireView has
        // a view to return.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("Disconnect", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Disconnect the TV?", view.findViewById<TextView>(R.id.message).text.toString())
        view.findViewById<TextView>(R.id.positive_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
        // isAdded is false only once the dismissal has run, after the callback.
        assertFalse(dialog.isAdded)

        // Given a cancel text, the cancel button shows, calls back and dismisses.
        var declined = false
        // This dialog sets neither title nor message nor positive text, only the cancel side.
        val lost = ConfirmDialog().apply {
            negativeText = "No"
            onNegativeAction = { declined = true }
        }
        lost.show(activity.supportFragmentManager, "lost")
        shadowOf(Looper.getMainLooper()).idle()
        val cancel = lost.requireView().findViewById<TextView>(R.id.negative_button)
        // Visibility is checked on its own because performClick runs the listener even on a hidden
        // view, so the click alone would not prove the button shows.
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(declined)
        assertFalse(lost.isAdded)
    }
}
