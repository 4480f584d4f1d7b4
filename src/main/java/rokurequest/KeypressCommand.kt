package rokurequest

/**
 * ECP key press: POST {baseUrl}/keypress/{key}, e.g. http://192.168.1.20:8060/keypress/Home.
 */
class KeypressCommand(val baseUrl: String, val key: String) {
    val method: String
        get() = "POST"

    val url: String
        get() = "$baseUrl/keypress/$key"
}
