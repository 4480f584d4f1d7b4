package config

import kotlin.time.Duration.Companion.seconds

object AdTimings {
    /**
     * A screen loads a new native ad at most once in this interval.
     */
    val nativeAdReloadInterval = 60.seconds
}
