// Stand-in for androidx.privacysandbox's topics request (ads-adservices is not served): the ads SDK
// asking, and whether the call counts as an observation of the user's topics.
package androidx.privacysandbox.ads.adservices.topics

class TopicsRequest(
    val adsSdkName: String = "",
    @get:JvmName("shouldRecordObservation") val shouldRecordObservation: Boolean = false,
)
