package ssl

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the cookies each TV sets, per host, for as long as the app runs, and sends back the ones
 * that still match the request.
 */
class CookieStore : CookieJar {
    private val cookies = HashMap<String, MutableList<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val stored = this.cookies.getOrPut(url.host) { mutableListOf() }
        // A new cookie replaces the stored one of the same name, domain and path.
        stored.removeAll { old -> cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
        stored.addAll(cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val stored = cookies[url.host] ?: return emptyList()
        stored.removeAll { it.expiresAt < now }
        return stored.filter { it.matches(url) }
    }
}
