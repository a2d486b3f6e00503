/*
 * Hosts the main clock screen: it requests portrait orientation, sets the layout, attaches an
 * insets listener to the main container and adds the pager fragment on first creation only. It
 * also registers an activity-result launcher under a generated key. finish and onDestroy both
 * reset the shared session and interstitial ad state, and the constructor installs saved-state and
 * context-ready hooks before any lifecycle call.
 */
package jp.co.gartalio.teltarel;

import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import ads.InterstitialAds;
import clock.ui.BatteryExemptionCheck;
import clock.ui.MainPagerFragment;
import compat.ActionBarController;
import compat.AppCompatStateProvider;
import compat.CompatActivity;
import compat.ContextReadyListener;
import insets.InsetsHandler;
import kotlin.jvm.internal.Intrinsics;
import results.ActivityResultHandler;
import savedstate.SavedStateStore;
import session.ActiveSession;
import views.InsetsCompat;

public final class MainActivity extends CompatActivity {
    public static final int initialFlag = 0;
    public ActivityResultLauncher resultLauncher;
    public BatteryExemptionCheck pendingBatteryCheck;

    /**
     * Registered in the constructor so both hooks are in place before onCreate runs.
     */
    public MainActivity() {
        ((SavedStateStore) savedStateController.registry).registerProvider("androidx:appcompat", new AppCompatStateProvider(this));
        addContextListener(new ContextReadyListener(this));
    }

    @Override
    public final void finish() {
        // Static state shared with other code; it is reset here and again in onDestroy so either
        // exit path leaves it cleared.
        ActiveSession.current = null;
        InterstitialAds.pendingCallback = null;
        InterstitialAds.loadedAd = null;
        InterstitialAds.loadState = -1;
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate first, which has to happen before setContentView and the fragment
        // work below.
        onCreatePortrait(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActionBarController actionbar = super.getCompatActionBar();
        // The displayOptionsSet flag ensures home-as-up is switched off only once for a given
        // controller.
        if (actionbar != null && !actionbar.displayOptionsSet) {
            actionbar.displayOptionsSet = true;
            actionbar.setDisplayHomeAsUp(false);
        }
        View findMainView = findViewById(R.id.main);
        InsetsHandler insetsHandler = new InsetsHandler(3);
        InsetsCompat.setInsetsListener(findMainView, insetsHandler);

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            MainPagerFragment pagerFragment = new MainPagerFragment();
            FragmentManager fragmentManager = super.getCompatFragmentManager();
            BackStackRecord ft = new BackStackRecord(fragmentManager);
            ft.doAddOp(R.id.main, pagerFragment, null, 1);
            // The open transition animates the pager fragment in.
            ft.mTransition = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
            // Passing false makes this an ordinary commit that does not allow state loss, matching
            // FragmentTransaction.commit.
            ft.commitInternal(false);
        }

        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ActivityResultHandler resultHandler = new ActivityResultHandler(2, this);
        // The counter makes every registration key distinct, e.g. activity_rq#0 then
        // activity_rq#1.
        final String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        resultLauncher = resultRegistry.register(key, this, contract, resultHandler);
    }

    @Override
    public final void onDestroy() {
        ActiveSession.current = null;
        InterstitialAds.pendingCallback = null;
        InterstitialAds.loadedAd = null;
        InterstitialAds.loadState = -1;
        super.onDestroy();
    }

    /**
     * A failure to request portrait orientation is caught, so creation continues with the default
     * orientation.
     */
    public final void onCreatePortrait(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter("BaseActivity#onCreate error:" + e.getMessage(), "msg");
        }
    }

}
