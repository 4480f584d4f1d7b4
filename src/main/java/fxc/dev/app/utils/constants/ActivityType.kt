package fxc.dev.app.utils.constants

/**
 * The feature screens the home hub opens. BaseActivity.openActivityByType matches on the names, so
 * a rename must be made there too.
 */
enum class ActivityType {
    SCAN_DEVICE_ACTIVITY,
    GUIDE_CAST_MIRRORING_ACTIVITY,
    ONLINE_CAST_ACTIVITY,
    LOCAL_CAST_ACTIVITY,
}
