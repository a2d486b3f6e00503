package clock.ui;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

import A1.Y_2;
import jp.co.gartalio.teltarel.R;

/**
 * Two small callbacks of the pager: with an int, it names the tabs (0 the clock, 1 the about
 * page); with the pager, it hears that the consent form could not be loaded.
 */
public final class PagerCallbacks {
    public final int kind;
    public final MainPagerFragment fragment;

    public PagerCallbacks(int kind) {
        this.kind = kind;
        // The tab form has no pager, so the fragment stays null.
        this.fragment = null;
    }

    public PagerCallbacks(MainPagerFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Any position but 0 gets the about label.
        tab.setText(tab.view.getContext().getString(position == 0 ? R.string.tab_clock : R.string.tab_about));
    }

    /** The consent form failed to load; the app goes on without it. */
    public final void e(Y_2 error) {
        // Only logged; nothing is retried here.
        Log.w("MainPagerFragment", "consent form: " + error.message + " (" + error.code + ")");
    }
}
