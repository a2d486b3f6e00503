// Stand-in for Material's page-change callback that keeps the tab strip on the pager's page.
package g2;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class i_2 extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public i_2(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.h(position, 0f, true, true, true);
    }
}
