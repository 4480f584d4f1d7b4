// Stand-in for appcompat's ContextThemeWrapper as R8 renamed it (compattheme.ThemedContextWrapper): a
// context whose theme is the one set in themeOverride.
package compattheme

import android.content.Context
import android.content.res.Resources

class ThemedContextWrapper(base: Context) : androidx.appcompat.view.ContextThemeWrapper(base, 0) {
    var themeOverride: Resources.Theme? = null

    override fun getTheme(): Resources.Theme = themeOverride ?: super.getTheme()
}
