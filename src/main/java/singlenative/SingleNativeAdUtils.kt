package singlenative

/**
 * The single-native-ad utility AdsManager can hold; the app does not create one.
 */
class SingleNativeAdUtils
