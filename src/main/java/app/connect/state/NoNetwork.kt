package app.connect.state

/**
 * Whether a network with internet access is up, as reported by NetworkRepositoryImpl.
 */
enum class NoNetwork {
    CONNECTED,
    DISCONNECTED,
}
