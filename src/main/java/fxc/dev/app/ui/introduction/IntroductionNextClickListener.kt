/*
 * Advances the introduction pager one page per click once the activity's delay has finished. On
 * the last page it opens the main screen instead of advancing.
 */
package fxc.dev.app.ui.introduction

import android.view.View
import databinding.IntroductionActivityBinding
import fxc.dev.app.utils.constants.TabLauncherPage

class IntroductionNextClickListener(
    val activity: IntroductionActivity,
    val binding: IntroductionActivityBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.run {
            // Clicks before isDelayDone is true are ignored, so neither currentPage nor the pager
            // changes.
            if (activity.isDelayDone) {
                // On the last page open the main screen and stay on the current page
                activity.currentPage =
                    if (activity.currentPage < TabLauncherPage.entries.size - 1) ++activity.currentPage
                    else {
                        activity.openMain()
                        activity.currentPage
                    }
                pager.currentItem = activity.currentPage
            }
        }
    }
}
