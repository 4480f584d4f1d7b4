package app.views

import android.view.View
import android.view.ViewGroup

object ViewLookup {
    /**
     * Finds the view with the id among the descendants of a layout's root, as view bindings do;
     * null when the root is not a ViewGroup or no child has it.
     */
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? {
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            val found = view.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }
}
