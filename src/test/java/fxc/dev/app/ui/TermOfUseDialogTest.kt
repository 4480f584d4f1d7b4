/*
 * Checks the terms dialog shown on LanguageActivity. Tapping its accept link runs
 * onPositiveAction, turns AppPref.isShowDialogTermOfUse off and dismisses the dialog.
 */
package fxc.dev.app.ui

import android.os.Looper
import fxc.dev.app.AppTestRunner
import fxc.dev.app.ui.language.LanguageActivity
import fxc.dev.app.utils.AppPref
import fxc.dev.app.widgets.dialog.TermOfUseDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class TermOfUseDialogTest {

    @Test
    fun acceptingStoresTheChoiceCallsBackAndDismisses() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // The flag must start true; otherwise the false check at the end would prove nothing.
        assertTrue(AppPref.isShowDialogTermOfUse)
        var accepted = false
        val dialog = TermOfUseDialog().apply { onPositiveAction = { accepted = true } }
        dialog.show(activity.supportFragmentManager, "terms")
        // idleFor moves the looper clock on a second, so work the dialog posts with a delay of up
        // to that runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The accept action sits on the view bound as firstLink.
        dialog.binding.firstLink.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(accepted)
        assertFalse(AppPref.isShowDialogTermOfUse)
        assertFalse(dialog.isAdded)
    }
}
