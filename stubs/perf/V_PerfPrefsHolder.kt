// Stand-in for Firebase Performance's device cache (renamed perf.V_PerfPrefsHolder): its shared preferences.
package perf

import android.content.SharedPreferences

class V_PerfPrefsHolder {
    @Volatile
    var prefs: SharedPreferences? = null
}
