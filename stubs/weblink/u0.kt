// Stand-in for an R8-renamed library helper (u0) that the merged weblink.AnalyticsWrapper names for its
// TextView role: hands back what that role keeps as its target, the view itself.
package weblink

import android.widget.TextView

object u0 {
    @JvmStatic
    fun g(view: TextView): Any = view
}
