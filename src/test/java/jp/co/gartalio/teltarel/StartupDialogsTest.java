/*
 * Checks the dialogs and stored times around start-up: the privacy policy dialog, a once-a-day
 * update check, a review prompt after 30 days, an update prompt, and the first launch time stored
 * when the Clock tab first opens. Times sit in the default SharedPreferences as whole seconds
 * since the epoch, like now(), so tests move a stored time back by multiples of DAY to put the app
 * on either side of a limit. latestMessage reads the newest dialog only while it is showing.
 */
package jp.co.gartalio.teltarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import k2.StoreConnection;

@RunWith(RobolectricTestRunner.class)
public class StartupDialogsTest extends AppTestSupport {
    /**
     * Seconds in a day, 86400, the unit all stored times are compared in.
     */
    static final int DAY = 60 * 60 * 24;

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    static int now() {
        // Whole seconds, truncated, to match the int times the app stores.
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String latestMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Gives null when there is no dialog or the newest one is dismissed; a newest dialog that
        // is not an AlertDialog throws ClassCastException.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    @Test
    public void privacyDialogShowsOnFirstStartUntilAgreedAndNotAgreeingLeaves() {
        MainActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(latestMessage().startsWith("Privacy policy"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs().getBoolean("agreed_privacy_policy", false));
        assertFalse(activity.isFinishing());

        // Forgets the earlier dialog, so a null below means this start showed none.
        ShadowDialog.reset();
        start();
        assertNull(latestMessage());

        // Clearing the preferences removes the agreement too, so the policy dialog returns for the
        // decline case.
        prefs().edit().clear().apply();
        MainActivity declined = start();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(declined.isFinishing());
    }

    @Test
    public void updateCheckRunsAtMostOnceADayAndStoresItsTimeFirst() {
        agreePrivacyPolicy();
        int before = now();
        start();
        int checked = prefs().getInt("latest_interstitial_ad_datetime", -1);
        // The check time is already stored once start() returns, and it is never older than the
        // moment before the start.
        assertTrue(checked >= before);
        // The stand-in has no store: the check failed, and nothing was offered.
        assertNull(latestMessage());

        // checked - DAY + 60 is a minute short of a day ago, so the next start must skip the check
        // and leave the time unchanged.
        prefs().edit().putInt("latest_interstitial_ad_datetime", checked - DAY + 60).apply();
        start();
        assertEquals(checked - DAY + 60, prefs().getInt("latest_interstitial_ad_datetime", -1));

        // checked - DAY - 60 is a day and a minute ago, so the check runs again and stores a new
        // time no older than checked.
        prefs().edit().putInt("latest_interstitial_ad_datetime", checked - DAY - 60).apply();
        start();
        assertTrue(prefs().getInt("latest_interstitial_ad_datetime", -1) >= checked);
    }

    @Test
    public void reviewPromptComes30DaysAfterTheFirstLaunchAndOpensTheStore() {
        agreePrivacyPolicy();
        // A check time of now() keeps the update check from running, and a first launch 29 days
        // ago is under the 30-day limit, so no dialog is expected.
        prefs().edit().putInt("latest_interstitial_ad_datetime", now()).putInt("first_launch", now() - 29 * DAY).apply();
        start();
        assertNull(latestMessage());

        prefs().edit().putInt("first_launch", now() - 31 * DAY).apply();
        MainActivity activity = start();
        assertEquals(context().getString(R.string.ask_to_share_message), latestMessage());
        // Five seconds of slack covers the time that passes between the prompt and this line.
        assertTrue(prefs().getInt("latest_review_prompt_datetime", -1) >= now() - 5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + context().getPackageName(), store.getDataString());

        ShadowDialog.reset();
        start();
        assertNull(latestMessage());
    }

    @Test
    public void updatePromptShowsWhenTheStoreReportsAnUpdate() {
        agreePrivacyPolicy();
        // These assignments must happen before start(), because the start-up check reads k2.b_2.a;
        // with a StoreConnection built with 2, the update prompt is expected.
        J2.c service = new J2.c(context());
        service.a = new StoreConnection(new Handler(Looper.getMainLooper()), 2);
        k2.b_2.a = new k2.e_2(service);
        MainActivity activity = start();
        assertEquals(context().getString(R.string.ask_to_update_message), latestMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith(context().getPackageName()));
    }

    @Test
    public void clockTabStoresTheFirstLaunchOnceAndRetriesTheBanner() {
        agreePrivacyPolicy();
        MainActivity activity = start();
        // Starting on the other page stores nothing; only opening the Clock tab writes
        // first_launch.
        assertFalse(prefs().contains("first_launch"));
        tapTab("Clock");
        int firstLaunch = prefs().getInt("first_launch", -1);
        assertTrue(firstLaunch > 0);
        FrameLayout banner = activity.findViewById(R.id.frame_layout);
        assertEquals(0, banner.getChildCount());
        // The banner is not added at once but after a delay shorter than 800 ms of looper time.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(1, banner.getChildCount());
        assertEquals(k2.b_2.b, banner.getChildAt(0));

        // A first launch of 5 must survive the tab being opened again, so the time is written only
        // while the key is absent.
        prefs().edit().putInt("first_launch", 5).apply();
        tapTab("About");
        tapTab("Clock");
        assertEquals(5, prefs().getInt("first_launch", -1));
        // Re-opening the tab asks the existing banner to load again, making two load requests in
        // all.
        assertEquals(2, k2.b_2.b.loadRequests);
    }
}
