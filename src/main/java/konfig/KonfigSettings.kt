package konfig

/**
 * Settings RemoteKonfig.initialize applies to Firebase Remote Config; null keeps the library's
 * default.
 */
class KonfigSettings {
    /**
     * Seconds a fetched config stays fresh before the next fetch goes to the server.
     */
    var minimumFetchInterval: Long? = null
}
