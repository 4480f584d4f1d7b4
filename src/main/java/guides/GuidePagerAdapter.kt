package guides

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import fxc.dev.app.ui.guide.GuideFragment
import fxc.dev.app.utils.constants.TabLauncherPage

/**
 * One GuideFragment per TabLauncherPage; each page reads its index from the "Position" argument.
 */
class GuidePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = TabLauncherPage.entries.size

    override fun createFragment(position: Int): Fragment =
        GuideFragment().apply { arguments = bundleOf("Position" to position) }
}
