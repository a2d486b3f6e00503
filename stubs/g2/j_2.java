// Stand-in for Material's tab listener that shows the selected tab's page.
package g2;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class j_2 implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 viewPager;

    public j_2(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.position);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && ((j_2) other).viewPager == viewPager;
    }

    @Override
    public int hashCode() {
        return viewPager.hashCode();
    }
}
