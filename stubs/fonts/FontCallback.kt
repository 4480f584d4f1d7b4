// Stand-in for core's ResourcesCompat.FontCallback as R8 renamed it (fonts.FontCallback).
package fonts

import android.graphics.Typeface

interface FontCallback {
    fun onFontLoaded(typeface: Typeface?)
}
