package fxc.dev.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartTest {

    @Test
    fun launcherFlowReachesLanguage() {
        val screens = StartApp.runFromLauncher(quietSeconds = 12)
        assertEquals(
            listOf("SplashActivity", "LanguageActivity"),
            screens.map { it.javaClass.simpleName }
        )
    }
}
