package fxc.dev.app.utils.remote

/**
 * Brands of TV the remote can drive. RemoteTVActivity matches brands by ordinal, so the order is fixed.
 */
enum class TvBrand(val displayName: String) {
    NONE("None"),
    ROKU("Roku"),
    LG("LG"),
    SONY("Sony"),
    FIRE("Fire TV"),
    VIZIO("Vizio"),
    SAMSUNG("Samsung")
}
