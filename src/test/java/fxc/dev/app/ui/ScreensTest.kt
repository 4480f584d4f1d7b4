package fxc.dev.app.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewGroup
import fxc.dev.app.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ScreensTest {

    @Test
    fun everyActivityOpensFromAnIntentWithItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        for (info in activities) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            val controller = Robolectric.buildActivity(type, Intent(app, type)).setup()
            val content = controller.get().findViewById<ViewGroup>(android.R.id.content)
            // The open-app ad screen closes at once when there is no ad to show.
            assertTrue("${type.simpleName} shows no layout", content.childCount > 0 || controller.get().isFinishing)
            controller.pause().stop().destroy()
        }
    }
}
