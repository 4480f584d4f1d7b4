package settings

/**
 * What the push-message service is told about the app.
 */
class AppSettings {
    var androidId: String = ""
    var applicationName: String = ""
}
