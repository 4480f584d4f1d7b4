package firebase

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The process's FirebaseAnalytics, created on first use under lock.
 */
object FirebaseHolder {
    @Volatile
    var analytics: FirebaseAnalytics? = null

    val lock = Any()
}
