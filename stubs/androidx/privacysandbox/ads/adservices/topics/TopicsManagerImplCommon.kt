// Stand-in for androidx.privacysandbox's topics manager base (ads-adservices is not served): turns the
// library's request into the platform's (m is its R8-renamed convertRequest) for the platform manager.
package androidx.privacysandbox.ads.adservices.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager

open class TopicsManagerImplCommon(protected val mTopicsManager: TopicsManager) {
    open fun m(request: TopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
}
