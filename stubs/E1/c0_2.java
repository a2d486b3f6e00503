// Stand-in for Material's TabLayoutMediator: u is attached, x the pager's adapter; b() builds the
// tabs from the adapter and selects the pager's page.
package E1;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import clock.ui.PagerCallbacks;
import recycler.RecyclerAdapter;

public final class c0_2 {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final PagerCallbacks strategy;
    public boolean u;
    public RecyclerAdapter x;

    public c0_2(TabLayout tabLayout, ViewPager2 viewPager, PagerCallbacks strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    public final void b() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < x.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        tabLayout.h(viewPager.getCurrentItem(), 0f, true, true, true);
    }
}
