/*
 * Holds a mutable list of SonyControl entries plus a selected index, and converts the whole object
 * to and from JSON with Gson.
 */
package fxc.dev.app.domain.model.sony

import com.google.gson.Gson

data class SonyControls(
    val controls: MutableList<SonyControl> = mutableListOf(),
    var selected: Int = -1
) {

    companion object {
        /**
         * One Gson instance is shared by fromJson and toJson, so both directions use the same
         * default settings.
         */
        private val gson = Gson()
        fun fromJson(json: String): SonyControls {
            return gson.fromJson(json, SonyControls::class.java)
        }
    }

    fun toJson(): String {
        return gson.toJson(this)
    }

}
