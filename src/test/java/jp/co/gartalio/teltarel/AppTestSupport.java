/*
 * Base class for the Robolectric activity tests. Before each test it resets the static state
 * listed in clearState, so no database helper, theme, scale factor, ad or unlock list carries over
 * from an earlier test; after each test it closes any database helper that was opened. start
 * builds MainActivity and drains the main looper. pager, tapTab and clockPage read the activity
 * that start created, so start must come first.
 */
package jp.co.gartalio.teltarel;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.ed;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.InterstitialAds;
import app.watchface.WatchFaceTheme;
import cache.HandsCache;
import clock.ui.ClockFragment;
import database.ClockDatabase;

/**
 * Starts the app as the launcher does and clears the app's static state between tests.
 */
public abstract class AppTestSupport {
    public ActivityController<MainActivity> controller;

    @Before
    public void clearState() {
        // A null helper makes code under test open a fresh one, as AdPromptPositiveListener.unlock
        // does.
        ClockDatabase.helper = null;
        ClockDatabase.lock = null;
        HandsCache.unlockedHands = null;
        WatchFaceTheme.activeTheme = null;
        WatchFaceTheme.defaultTheme = null;
        // Cleared rather than nulled, because the same collection is kept and reused.
        WatchFaceTheme.scaleFactors.clear();
        InterstitialAds.owner = null;
        InterstitialAds.loadedAd = null;
        InterstitialAds.pendingCallback = null;
        k2.b_2.a = null;
        k2.b_2.b = null;
        ed.fills = false;
    }

    @After
    public void closeDatabase() {
        // Only a test that caused a helper to be opened has one to close.
        if (ClockDatabase.helper != null) {
            ClockDatabase.helper.close();
        }
    }

    public static android.app.Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Marks the privacy policy as agreed, as a returning user has it. */
    public static void agreePrivacyPolicy() {
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("agreed_privacy_policy", true).apply();
    }

    public MainActivity start() {
        // setup takes the activity through create, start, resume and visible; idle then runs the
        // work it posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    public static void idle() {
        // Runs the tasks queued on the main looper that are due now.
        shadowOf(getMainLooper()).idle();
    }

    public ViewPager2 pager() {
        return controller.get().findViewById(R.id.view_pager);
    }

    /** Selects a tab as a tap on it does. */
    public void tapTab(String title) {
        com.google.android.material.tabs.TabLayout tabs = controller.get().findViewById(R.id.tab_layout);
        // Each child of the tab strip is cast to TextView, and each one whose text equals the
        // title is clicked.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            if (tab.getText().toString().equals(title)) {
                tab.performClick();
            }
        }
        idle();
    }

    public ClockFragment clockPage() {
        // ViewPager2's fragment adapter tags each page "f" plus its item id, so position 0 is
        // "f0".
        return (ClockFragment) controller.get().getFragmentManager().findFragmentByTag("f0");
    }

    public static boolean shown(View view) {
        // Walks up through View parents; any ancestor that is not VISIBLE makes the view not
        // shown, and the walk stops at the first parent that is not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        // Visible ancestors are not enough: a detached view is also reported as not shown.
        return view.isAttachedToWindow();
    }
}
