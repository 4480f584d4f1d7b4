/*
 * Carries a single enabled flag as a data class with generated equality.
 */
package fxc.dev.app.domain.model.sony.response

data class WolModeResponse(
    val enabled:Boolean
)
