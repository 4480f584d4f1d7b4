/*
 * Checks the loading dialog of LanguageActivity. ShadowDialog supplies the latest dialog shown,
 * which must be showing and not cancelable, and must close when the activity is paused and
 * stopped.
 */
package fxc.dev.app.ui

import fxc.dev.app.AppTestRunner
import fxc.dev.app.ui.language.LanguageActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class LoadingDialogTest {

    @Test
    fun theLoadingMaskShowsWithoutCancelAndClosesOnStop() {
        val controller = Robolectric.buildActivity(LanguageActivity::class.java).setup()
        controller.get().showLoadingDialog()
        val mask = ShadowDialog.getLatestDialog()
        assertTrue(mask.isShowing)
        assertFalse(shadowOf(mask).isCancelable)
        // The controller needs pause before stop, as in a real lifecycle; the dialog must be gone
        // once stop has run.
        controller.pause().stop()
        assertFalse(mask.isShowing)
    }
}
