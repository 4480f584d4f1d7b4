package api

import fxc.dev.app.domain.model.sony.SonyServiceClientContext
import fxc.dev.app.domain.model.sony.tokeninterface.TokenStore
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Authenticates requests to a Sony TV: the PIN of a pending registration goes as the Basic
 * password, and the "auth" cookie the TV gave at registration is sent back on every later call.
 * Tokens are kept per host, so requests to other hosts pass unchanged.
 */
class SonyAuthInterceptor(
    private val context: SonyServiceClientContext,
    private val tokenStore: TokenStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        val builder = request.newBuilder()
        context.password?.let { builder.header("Authorization", Credentials.basic("", it)) }
        tokenStore.loadToken(host)?.let { builder.header("Cookie", "$AUTH_COOKIE=$it") }
        val response = chain.proceed(builder.build())
        for (setCookie in response.headers("Set-Cookie")) {
            val pair = setCookie.substringBefore(';').trim()
            if (pair.startsWith("$AUTH_COOKIE=")) {
                tokenStore.storeToken(host, pair.substringAfter('='))
            }
        }
        return response
    }

    private companion object {
        const val AUTH_COOKIE = "auth"
    }
}
