/*
 * Carries a single boolean that holds the power saving mode.
 */
package fxc.dev.app.domain.model.sony.response

data class PowerSavingModeResponse(
    val mode: Boolean
)
