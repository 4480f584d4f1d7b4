// Stand-in for Firebase Sessions' DataCollectionStatus (renamed into app.session).
package app.session

data class DataCollectionStatus(
    val performance: Boolean,
    val crashlytics: Boolean,
    val sessionSamplingRate: Double,
)
