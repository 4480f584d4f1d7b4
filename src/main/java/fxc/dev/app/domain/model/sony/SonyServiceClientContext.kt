package fxc.dev.app.domain.model.sony

/**
 * Shared state of the Sony HTTP client: the PIN of a registration in progress, which the auth
 * interceptor sends as the Basic password until the TV hands out its auth cookie.
 */
class SonyServiceClientContext {
    @Volatile
    var password: String? = null
}
