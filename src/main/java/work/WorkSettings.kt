package work

import com.google.gson.Gson

/**
 * The Gson that Kotpref's GsonPref stores objects with; set at app start.
 */
object WorkSettings {
    @JvmField
    var serializerConfig: Gson? = null
}
