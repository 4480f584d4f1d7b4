/*
 * Persists Sony tokens and controls in one private preferences file named sony_controls, and each
 * write is applied asynchronously.
 */
package fxc.dev.app.domain.model.sony.tokeninterface

import android.content.Context
import fxc.dev.app.domain.model.sony.SonyControls

/**
 * Keeps the Sony auth tokens (one per TV host) and the registered controls in shared preferences.
 */
class ControlPreferenceStore(context: Context) : TokenStore, ControlsStore {
    private val prefs = context.getSharedPreferences("sony_controls", Context.MODE_PRIVATE)

    override fun loadToken(key: String): String? = prefs.getString(TOKEN_PREFIX + key, null)

    override fun storeToken(key: String, token: String) {
        prefs.edit().putString(TOKEN_PREFIX + key, token).apply()
    }

    override fun storeControls(controls: SonyControls) {
        prefs.edit().putString(CONTROLS, controls.toJson()).apply()
    }

    override fun loadControls(): SonyControls {
        // With nothing stored yet, this returns an empty SonyControls instead of null.
        val json = prefs.getString(CONTROLS, null) ?: return SonyControls()
        return SonyControls.fromJson(json)
    }

    private companion object {
        const val TOKEN_PREFIX = "token_"
        const val CONTROLS = "controls"
    }
}
