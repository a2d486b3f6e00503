/*
 * Checks the rows of a started MainActivity, found by raw resource id: the version text, the
 * widget pin row, the two text dialogs, the developer store link and the battery-optimisation row.
 * openAbout sets the privacy-policy flag before start, so each test begins past that step. Later
 * starts within a test reuse the flag, which stays set in the same preferences.
 */
package jp.co.gartalio.teltarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutPageTest extends AppTestSupport {

    MainActivity openAbout() {
        agreePrivacyPolicy();
        return start();
    }

    @Test
    public void showsTheVersionName() {
        MainActivity activity = openAbout();
        assertEquals("Version 1.0", ((TextView) activity.findViewById(2131362331)).getText().toString());
    }

    @Test
    public void pinRowAsksTheLauncherWhenPinningIsSupportedAndHidesOtherwise() {
        // Pin support starts off in the shadow AppWidgetManager, so the row is expected to be gone
        // on this first start.
        assertEquals(View.GONE, openAbout().findViewById(2131361900).getVisibility());

        shadowOf(AppWidgetManager.getInstance(context())).setRequestPinAppWidgetSupported(true);
        // A fresh start is needed to pick up the changed pin support; the first activity is not
        // reused.
        MainActivity activity = start();
        View pin = activity.findViewById(2131361900);
        assertEquals(View.VISIBLE, pin.getVisibility());
        // performClick returns true only when a click listener is attached, so this also proves
        // the row is wired.
        assertTrue(pin.performClick());
        // The launcher's callback carries the new widget's id.
        Intent callback = shadowOf(context()).getBroadcastIntents().get(0);
        // The broadcast is read from the application's shadow, so the pin request is expected to
        // send its callback intent there.
        assertEquals("jp.co.gartalio.teltarel.ADD_CALLBACK", callback.getAction());
        assertTrue(callback.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID));
    }

    @Test
    public void licensesAndPrivacyOpenOneTextDialogAtATime() {
        MainActivity activity = openAbout();
        activity.findViewById(2131361903).performClick();
        idle();
        AlertDialog licenses = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(licenses.isShowing());
        assertTrue(shadowOf(licenses).getMessage().toString().contains("RxJava"));

        activity.findViewById(2131361904).performClick();
        idle();
        // A second dialog request while the first is showing is expected to be ignored: the latest
        // dialog is still the same object.
        assertSame(licenses, ShadowDialog.getLatestDialog());

        licenses.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(licenses.isShowing());
        // Once the first dialog is closed, the other row is expected to open a new, different
        // dialog.
        activity.findViewById(2131361904).performClick();
        idle();
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(licenses, privacy);
        assertTrue(shadowOf(privacy).getMessage().toString().startsWith("Privacy policy"));
    }

    @Test
    public void otherAppsOpensTheDevelopersStorePage() {
        MainActivity activity = openAbout();
        activity.findViewById(2131361902).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the prefix is checked, so the developer id after it is free to change.
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }

    @Test
    public void batteryRowAsksForTheExemptionAndDimsOnceGranted() {
        MainActivity activity = openAbout();
        View battery = activity.findViewById(2131361901);
        // Full opacity is the state before the exemption is granted.
        assertEquals(1.0f, battery.getAlpha(), 0f);
        battery.performClick();
        // The row is expected to start the settings request for a result rather than as a plain
        // activity.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", request.intent.getAction());
        assertEquals("package:" + context().getPackageName(), request.intent.getDataString());

        // The grant must be set before the result is delivered, because the alpha is expected to
        // change on the result, which runs the activity's pending battery check.
        shadowOf(context().getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(context().getPackageName(), true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(0.3f, battery.getAlpha(), 0f);
        // Once granted, a tap is expected to show a toast carrying a fixed string resource.
        battery.performClick();
        assertEquals(context().getString(2131886255),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(2131362300)).getText().toString());
    }
}
