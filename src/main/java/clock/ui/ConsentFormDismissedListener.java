package clock.ui;

import android.app.Activity;


/**
 * Runs when the consent form is dismissed: goes on to start the ads.
 */
public final class ConsentFormDismissedListener {
    public final Activity activity;
    public final int kind;
    public final MainPagerFragment fragment;

    public ConsentFormDismissedListener(Activity activity, int kind, MainPagerFragment fragment) {
        this.activity = activity;
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The error is not read; ads start whether or not the form failed.
     */
    public final void onConsentFormDismissed(Object error) {
        // Only while the fragment is added, since the call needs it attached.
        if (fragment.isAdded()) {
            t1.a_2.o(activity, activity, fragment);
        }
    }
}
