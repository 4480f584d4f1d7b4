/*
 * Runs the launcher flow with StartApp's taps and requires exactly these six screens, in this
 * order, before twelve simulated seconds pass with no new activity.
 */
package fxc.dev.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartTest {

    @Test
    fun launcherFlowReachesHome() {
        val screens = StartApp.runFromLauncher(quietSeconds = 12, taps = StartApp.userTaps)
        assertEquals(
            listOf(
                "SplashActivity", "LanguageActivity", "ThemeActivity", "IntroductionActivity",
                "RequestNotificationActivity", "MainActivity"
            ),
            screens.map { it.javaClass.simpleName }
        )
    }
}
