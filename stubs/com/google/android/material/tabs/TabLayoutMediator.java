// Stand-in for Material's TabLayoutMediator: attached tells whether it is attached, adapter is the
// pager's adapter; populateTabsFromPagerAdapter() builds the tabs from the adapter and selects the
// pager's page. Its nested classes keep the tab strip and the pager in step.
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

import clock.ui.PagerCallbacks;
import recycler.RecyclerAdapter;

public final class TabLayoutMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final PagerCallbacks strategy;
    public boolean attached;
    public RecyclerAdapter adapter;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, PagerCallbacks strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    public final void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        // Material selects the pager's tab and tells its listeners; this moves it silently.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true, true, true);
    }

    /** Keeps the tab strip on the pager's page. */
    public static final class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public final TabLayout tabLayout;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            // Material selects the tab and tells its listeners; this only moves the selection.
            tabLayout.setScrollPosition(position, 0f, true, true, true);
        }
    }

    /** Shows the selected tab's page. */
    public static final class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager2 viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.position);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ViewPagerOnTabSelectedListener && ((ViewPagerOnTabSelectedListener) other).viewPager == viewPager;
        }

        @Override
        public int hashCode() {
            return viewPager.hashCode();
        }
    }

    /** Rebuilds the tabs when the pager's adapter changes (kind 1). */
    public static final class PagerAdapterObserver extends RecyclerAdapter.Observer {
        public final int kind;
        public final TabLayoutMediator mediator;

        public PagerAdapterObserver(int kind, TabLayoutMediator mediator) {
            this.kind = kind;
            this.mediator = mediator;
        }

        @Override
        public void onItemChanged(int position) {
            mediator.populateTabsFromPagerAdapter();
        }
    }
}
