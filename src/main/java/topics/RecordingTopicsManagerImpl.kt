/*
 * Converts a TopicsRequest into the platform GetTopicsRequest, choosing the path by type. Type 1
 * builds the request through AdsRequests and copies over only the record-observation flag, while
 * every other type uses the inherited conversion.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon
import androidx.privacysandbox.ads.adservices.topics.TopicsRequest
import ads.AdsRequests

class RecordingTopicsManagerImpl(
    topicsManager: TopicsManager,
    @JvmField val type: Int
) : TopicsManagerImplCommon(topicsManager) {
    override fun m(request: TopicsRequest): GetTopicsRequest {
        return when (type) {
            1 -> {
                AdsRequests.withGoogleAdsSdk(AdsRequests.newTopicsRequestBuilder())
                    .setShouldRecordObservation(request.shouldRecordObservation)
                    .build()
            }
            else -> {
                super.m(request)
            }
        }
    }
}
