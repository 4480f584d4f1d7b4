package fxc.dev.app.domain.model.roku.util

/**
 * Kinds of ECP request, used to label a request in logs.
 */
enum class RokuRequestTypes {
    keypress
}
