package fxc.dev.app.utils.constants

/**
 * The three pages of the guide and introduction pagers, in order; the pagers take their page
 * count from entries.
 */
enum class TabLauncherPage {
    FIRST,
    SECOND,
    THIRD,
}
