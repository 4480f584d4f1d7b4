package scenelist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One tile of the home screen's scene list; the title resource also identifies the scene.
 */
data class ScreencastScene(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val descriptionRes: Int,
)
