// Stand-in for androidx.core's accessibility view command in its R8-renamed one-argument form (h0.z_2),
// which material's swipe-to-dismiss role of weblink.AnalyticsWrapper implements: perform on the view,
// true when it acted.
package h0

import android.view.View

fun interface z_2 {
    fun g(view: View): Boolean
}
