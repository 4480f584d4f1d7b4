/*
 * Supplies a ViewPager2 with its introduction pages: one page per TabLauncherPage entry, each a
 * new IntroductionFragment that reads its index from its arguments.
 */
package onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import fxc.dev.app.ui.introduction.IntroductionFragment
import fxc.dev.app.utils.constants.TabLauncherPage

/**
 * One IntroductionFragment per TabLauncherPage; each page reads its index from the "Position"
 * argument.
 */
class IntroductionPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = TabLauncherPage.entries.size

    /**
     * The index goes in the arguments bundle because arguments are kept when the fragment is
     * recreated from saved state.
     */
    override fun createFragment(position: Int): Fragment =
        IntroductionFragment().apply { arguments = bundleOf("Position" to position) }
}
