/*
 * Carries a single boolean that holds the power status from a response.
 */
package fxc.dev.app.domain.model.sony.response

data class PowerStatusResponse(
    val status: Boolean
)
