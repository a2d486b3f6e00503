/*
 * Exercises the Clock tab of MainActivity under Robolectric: the defaults a first run shows, what
 * Close writes to the Clock table and broadcasts, how taps on the hand list change the active
 * theme, how each control changes the preview, and that the hands tick only while the page is
 * resumed. Every test enters through openSettings, which stores the privacy agreement before
 * start() and then taps the Clock tab. Preview checks compare resource ids read back from
 * ImageView drawables with ids looked up by name, and colour filters with ones built from the
 * theme's hex strings.
 */
package jp.co.gartalio.teltarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.watchface.WatchFaceTheme;
import database.ClockDatabase;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest extends AppTestSupport {

    MainActivity openSettings() {
        agreePrivacyPolicy();
        // The agreement has to be stored before start(), because start-up reads it and otherwise
        // shows the policy dialog first.
        MainActivity activity = start();
        tapTab("Clock");
        return activity;
    }

    /**
     * Gives null both when the ImageView has no drawable and when its BitmapDrawable holds no
     * bitmap, so a cleared preview compares equal to null. Otherwise Robolectric's shadow reports
     * the resource id the drawable was created from. The cast assumes any drawable set is a
     * BitmapDrawable; another type throws ClassCastException.
     */
    static Integer drawableOf(View view, int id) {
        ImageView image = view.findViewById(id);
        boolean cleared = image.getDrawable() == null || ((BitmapDrawable) image.getDrawable()).getBitmap() == null;
        return cleared ? null : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * getIdentifier gives 0 for an unknown name, so a misspelt name makes the comparison fail
     * rather than throw.
     */
    static Integer drawable(String name) {
        return context().getResources().getIdentifier(name, "drawable", context().getPackageName());
    }

    /**
     * Takes the hex without '#'. assertEquals on these filters works because
     * PorterDuffColorFilter.equals compares colour and mode, so the app must use SRC_ATOP as well.
     */
    static PorterDuffColorFilter tint(String hex) {
        return new PorterDuffColorFilter(Color.parseColor("#" + hex), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void firstRunShowsTheDefaultsAndCloseSavesOneRowThatReopensAsSaved() {
        MainActivity activity = openSettings();
        assertEquals(drawable("hand_london_hour"), drawableOf(activity.getWindow().getDecorView(), R.id.hour_hand1));
        // The shadow label is padded to three characters: 50 shows as " 50", and 7 shows as "  7"
        // in the swatch test.
        assertEquals(" 50", ((TextView) activity.findViewById(R.id.textShadow)).getText().toString());
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinner_numerals)).getSelectedItemPosition());
        assertEquals(0.5f, activity.findViewById(R.id.background).getAlpha(), 0.001f);

        // The third hand-colour swatch selects c5a05a, which the saved row, the default theme and
        // the reopened page are all checked for below.
        activity.findViewById(R.id.third).performClick();
        ((SeekBar) activity.findViewById(R.id.seekShadow)).setProgress(30);
        // Close is tapped twice on purpose: the table must still hold exactly one row, so a second
        // save must not add another.
        activity.findViewById(R.id.close).performClick();
        activity.findViewById(R.id.close).performClick();
        idle();

        try (Cursor rows = ClockDatabase.helper.getReadableDatabase().query("Clock", null, null, null, null, null, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("c5a05a", rows.getString(rows.getColumnIndexOrThrow("hand_color")));
            assertEquals(30, rows.getInt(rows.getColumnIndexOrThrow("background_opacity")));
        }
        // Saving also replaces the in-memory default theme, which is what the widget draws from.
        assertEquals("c5a05a", WatchFaceTheme.defaultTheme.handsColor);
        // The update broadcast is what makes placed widgets redraw with the new settings.
        assertTrue(shadowOf(context()).getBroadcastIntents().stream()
                .anyMatch(i -> "android.appwidget.action.APPWIDGET_UPDATE".equals(i.getAction())));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastText);
        assertEquals(context().getString(R.string.ui_refresh_required), toast.getText().toString());

        // Clearing the active theme keeps the reopened page from reusing the first run's in-memory
        // theme, so the values below must come from what Close saved.
        WatchFaceTheme.activeTheme = null;
        MainActivity again = start();
        tapTab("Clock");
        // trim() drops the padding, so "30" matches the label " 30".
        assertEquals("30", ((TextView) again.findViewById(R.id.textShadow)).getText().toString().trim());
        assertEquals(tint("c5a05a"), ((ImageView) again.findViewById(R.id.hour_hand1)).getColorFilter());
    }

    @Test
    public void tappingAnUnlockedRowSelectsItsHandsAndALockedRowStaysUnselected() {
        MainActivity activity = openSettings();
        RecyclerView hands = activity.findViewById(R.id.hands);
        // All 24 rows are laid out as children, so getChildAt(n) below is adapter position n.
        assertEquals(24, hands.getChildCount());
        assertEquals(View.VISIBLE, hands.getChildAt(0).findViewById(2131361862).getVisibility());
        assertEquals(View.VISIBLE, hands.getChildAt(5).findViewById(2131361861).getVisibility());
        assertEquals(View.GONE, hands.getChildAt(1).findViewById(2131361861).getVisibility());

        // Row 1's 2131361861 view is gone, and tapping it makes oslo active: the 2131361862 view
        // moves from row 0 to row 1 and the preview takes the oslo minute hand.
        hands.getChildAt(1).performClick();
        assertEquals("oslo", WatchFaceTheme.activeTheme.name);
        assertEquals(View.VISIBLE, hands.getChildAt(1).findViewById(2131361862).getVisibility());
        assertEquals(View.INVISIBLE, hands.getChildAt(0).findViewById(2131361862).getVisibility());
        assertEquals(drawable("hand_oslo_minute"), drawableOf(activity.getWindow().getDecorView(), R.id.minute_hand1));
        // The oslo hands come with no logo hand, so that preview view is cleared.
        assertNull(drawableOf(activity.getWindow().getDecorView(), R.id.logo_hand1));

        // Row 8, tapped and idled, leaves oslo active, so that tap does not select its hands.
        hands.getChildAt(8).performClick();
        idle();
        assertEquals("oslo", WatchFaceTheme.activeTheme.name);
    }

    @Test
    public void swatchesSpinnersSeekBarAndCheckBoxChangeThePreview() {
        MainActivity activity = openSettings();
        View root = activity.getWindow().getDecorView();
        // Each swatch group tints its own preview view: the hand colour tints the hands,
        // colorScale tints hand1, dialColor tints scale1 and backColor tints the background, which
        // also writes its hex into activeTheme.
        activity.findViewById(R.id.fourth).performClick();
        assertEquals(tint("c62828"), ((ImageView) activity.findViewById(R.id.minute_hand1)).getColorFilter());
        activity.findViewById(R.id.colorScale2).performClick();
        assertEquals(tint("000000"), ((ImageView) activity.findViewById(R.id.hand1)).getColorFilter());
        activity.findViewById(R.id.dialColor3).performClick();
        assertEquals(tint("c5a05a"), ((ImageView) activity.findViewById(R.id.scale1)).getColorFilter());
        activity.findViewById(R.id.backColor3).performClick();
        assertEquals("1a237e", WatchFaceTheme.activeTheme.backgroundColor);
        assertEquals(tint("1a237e"), ((ImageView) activity.findViewById(R.id.background)).getColorFilter());

        ((Spinner) activity.findViewById(R.id.spinner_numerals)).setSelection(3);
        ((Spinner) activity.findViewById(R.id.spinner_scale)).setSelection(0);
        // Spinner selections reach their listeners only after the looper runs, so idle() has to
        // come before the theme is read.
        idle();
        assertEquals(3, WatchFaceTheme.activeTheme.dialStyle);
        assertEquals(0, WatchFaceTheme.activeTheme.faceIndex);
        // Numerals position 3 maps to dialStyle 3 and the hand5_1 drawable; scale position 0 maps
        // to faceIndex 0 and leaves scale1 empty.
        assertEquals(drawable("hand5_1"), drawableOf(root, R.id.hand1));
        assertNull(drawableOf(root, R.id.scale1));

        ((SeekBar) activity.findViewById(R.id.seekShadow)).setProgress(7);
        // The seek bar applies at once, with no idle() or Close: progress 7 shows as "  7" and
        // sets shadow2's alpha to 7 / 100 = 0.07.
        assertEquals("  7", ((TextView) activity.findViewById(R.id.textShadow)).getText().toString());
        assertEquals(0.07f, activity.findViewById(R.id.shadow2).getAlpha(), 0.001f);

        CheckBox animation = activity.findViewById(R.id.alpha100);
        // Checking the box sets animated and shows the hand11_1 second hand; unchecking clears
        // that view again.
        animation.performClick();
        assertTrue(WatchFaceTheme.activeTheme.animated);
        assertEquals(drawable("hand11_1"), drawableOf(root, R.id.second_hand1));
        animation.performClick();
        assertNull(drawableOf(root, R.id.second_hand1));
    }

    @Test
    public void handsTurnEveryTickWhileThePageIsResumed() {
        MainActivity activity = openSettings();
        ImageView minute = activity.findViewById(R.id.minute_hand1);
        // A marker rotation: any later change to it proves a tick has run.
        minute.setRotation(-1f);
        // 150 ms of main-looper time is enough for at least one tick while resumed.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertFalse(minute.getRotation() == -1f);

        // Pausing drops the handler, so 500 ms later the marker rotation is still untouched;
        // resuming creates a new one.
        controller.pause();
        assertNull(clockPage().getMHandler());
        minute.setRotation(-1f);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(-1f, minute.getRotation(), 0f);
        controller.resume();
        assertNotNull(clockPage().getMHandler());
    }
}
