package appconfig

/**
 * The app's Adjust tokens; AdManager.checkTokenConstants requires them to be set before ad events.
 */
interface IAdjustTokenConstants
