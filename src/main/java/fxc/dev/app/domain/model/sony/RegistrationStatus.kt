package fxc.dev.app.domain.model.sony

/**
 * @param code Contains a code that indicates the outcome of the registration.
 * @param message Contains information about the registration.
 */
data class RegistrationStatus(val code: Int, val message: String) {
    /**
     * Possible values of code, from 0 for success through 4 for a fatal error.
     */
    companion object {
        const val REGISTRATION_SUCCESSFUL = 0
        const val REGISTRATION_REQUIRES_CHALLENGE_CODE = 1
        const val REGISTRATION_UNAUTHORIZED = 2
        const val REGISTRATION_ERROR_NON_FATAL = 3
        const val REGISTRATION_ERROR_FATAL = 4
    }
}
