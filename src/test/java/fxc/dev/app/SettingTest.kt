/*
 * Toggles dark mode from the settings screen and checks that it reaches both the stored preference
 * and AppCompat's process-wide night mode. It then walks the language screen opened from settings
 * through a pick and a confirm.
 */
package fxc.dev.app

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import fxc.dev.app.ui.language.LanguageActivity
import fxc.dev.app.ui.setting.SettingActivity
import fxc.dev.app.utils.AppPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class SettingTest {

    @Test
    fun languageReopensForSettingsAndDarkModeIsKept() {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        settings.findViewById<SwitchCompat>(R.id.setting_dark_mode).performClick()
        assertTrue(AppPref.darkMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The language screen opened from settings finishes after the pick instead of going on.
        settings.findViewById<View>(R.id.setting_language).performClick()
        // Popped from the shadow application's queue; the same intent goes to buildActivity, so
        // whatever the settings screen put in it reaches the language screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, intent.component!!.className)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        language.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Advances the main looper one simulated second after the pick, matching the pause
        // StartApp takes before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        language.findViewById<View>(R.id.icon).performClick()
        assertTrue(language.isFinishing)
    }
}
