/*
 * Reads a remote configuration value for a delegated property, choosing a boolean or a numeric
 * lookup by type. Each lookup tries the activated cache first and falls back to the defaults
 * cache. Listeners are notified only when an activated value is used, never for a default. A key
 * found in neither cache is logged as missing and read as false or 0.
 */
package app.config

import configstore.ParameterHandler
import org.json.JSONException
import properties.RemoteProperty
import kotlin.reflect.KProperty
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import config.RemoteSettings

/**
 * The primary constructor is private, so type is only ever set to 0, 1 or 2 through the secondary
 * constructors below.
 */
class RemoteFlag private constructor(
    val type: Int,
    val key: String,
    inputValue: Any,
) : RemoteProperty<RemoteSettings, Any>(key, inputValue) {

    /**
     * Type 2 has no branch of its own in getValue, so it is read through the numeric path like
     * type 1.
     */
    constructor() : this(2, "a306_navigate_reinstalling", "")

    constructor(key: String) : this(0, key, true)

    constructor(key: String, inputValue: Int) : this(1, key, inputValue)

    /**
     * thisRef and property are ignored; the result depends only on type and key.
     */
    override fun getValue(thisRef: RemoteSettings, property: KProperty<*>): Any {
        return when (type) {
            0 -> {
                val handler = RemoteConfig.getInstance().parameterHandler
                val activatedCache = handler.activatedCache
                val activatedValue = ParameterHandler.getStringFromCache(activatedCache, key)
                val falsePattern = ParameterHandler.FALSE_PATTERN
                val truePattern = ParameterHandler.TRUE_PATTERN
                // An activated string that matches neither pattern does not count as a value, and
                // the lookup moves on to the defaults.
                if (activatedValue != null) {
                    if (truePattern.matcher(activatedValue).matches()) {
                        handler.notifyListeners(key, activatedCache.getContainer())
                        return true
                    }
                    if (falsePattern.matcher(activatedValue).matches()) {
                        handler.notifyListeners(key, activatedCache.getContainer())
                        return false
                    }
                }
                // Reaching this point means no activated boolean was usable, so no listener is
                // notified from here on.
                val defaultValue = ParameterHandler.getStringFromCache(handler.defaultsCache, key)
                if (defaultValue != null) {
                    if (truePattern.matcher(defaultValue).matches()) {
                        true
                    } else {
                        // A default that matches neither pattern still yields false, but it is
                        // logged as missing as well.
                        if (!falsePattern.matcher(defaultValue).matches()) {
                            ParameterHandler.logMissingValue(key, "Boolean")
                        }
                        false
                    }
                } else {
                    ParameterHandler.logMissingValue(key, "Boolean")
                    false
                }
            }
            else -> {
                val handler = RemoteConfig.getInstance().parameterHandler
                val activatedCache = handler.activatedCache
                val activatedContainer = activatedCache.getContainer()
                var defaultValue: Long? = null
                // getLong throws JSONException when the key is absent or its value cannot be read
                // as a number; mapping that to null makes the defaults cache the next source.
                val activatedValue: Long? = if (activatedContainer != null) {
                    try {
                        activatedContainer.configs.getLong(key)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                val longValue: Long
                if (activatedValue != null) {
                    handler.notifyListeners(key, activatedCache.getContainer())
                    longValue = activatedValue
                } else {
                    val defaultsContainer = handler.defaultsCache.getContainer()
                    if (defaultsContainer != null) {
                        try {
                            defaultValue = defaultsContainer.configs.getLong(key)
                        } catch (e: JSONException) {
                            // Missing or not a number: handled as absent below.
                        }
                    }
                    if (defaultValue != null) {
                        longValue = defaultValue
                    } else {
                        ParameterHandler.logMissingValue(key, "Long")
                        longValue = 0L
                    }
                }
                // toInt keeps only the low 32 bits, so a stored 4294967297 becomes 1.
                longValue.toInt()
            }
        }
    }
}
