package clock.ui

import activity.BaseActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page 0 is the clock settings, kept in clockFragment; page 1 is the about page.
 */
class MainPagerAdapter(activity: BaseActivity) : FragmentStateAdapter(activity) {
    /**
     * Set whenever page 0 is created, so it is null until then and points to the newest instance.
     */
    var clockFragment: ClockFragment? = null

    override fun getItemCount(): Int = 2

    /**
     * Any position but 0 gives the about page.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) ClockFragment().also { clockFragment = it } else AboutFragment()
}
