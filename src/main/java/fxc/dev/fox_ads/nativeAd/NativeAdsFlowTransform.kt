package fxc.dev.fox_ads.nativeAd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// Emits an empty list while ads are hidden, otherwise the latest ads
fun <T : Any> Flow<List<T>>.nativeAdsFlowTransform(hideAds: Flow<Boolean>): Flow<List<T>> {
    // Emits nothing until both flows have produced at least one value.
    return combine(this, hideAds) { ads, hide ->
        if (hide) emptyList() else ads
    }
}
