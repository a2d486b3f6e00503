/*
 * Checks unlocking the hands in row AMSTERDAM of the hand list: tapping it shows a prompt with
 * string 2131886156, and accepting that unlocks the row only when InterstitialAds.loadedAd was set
 * during start-up. An unlock adds one UnlockList row for hand "ams", hides the row's 2131361861
 * view, clears loadedAd and lets a later tap select those hands. After HandsCache.unlockedHands is
 * cleared, a new start still shows the row unlocked, so the state is read back from the table.
 */
package jp.co.gartalio.teltarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.InterstitialAds;
import app.watchface.WatchFaceTheme;
import cache.HandsCache;
import database.ClockDatabase;

@RunWith(RobolectricTestRunner.class)
public class UnlockHandsTest extends AppTestSupport {
    /**
     * Child index of the ams row; children match adapter positions only while the list is
     * unscrolled.
     */
    static final int AMSTERDAM = 5;

    RecyclerView openHands() {
        agreePrivacyPolicy();
        MainActivity activity = start();
        tapTab("Clock");
        return activity.findViewById(R.id.hands);
    }

    static int lock(RecyclerView hands) {
        return hands.getChildAt(AMSTERDAM).findViewById(2131361861).getVisibility();
    }

    static int unlockedRows() {
        // Counts rows for "ams" only; a second insert for the same hand would show up here as 2.
        try (Cursor rows = ClockDatabase.helper.getReadableDatabase().query("UnlockList", null, "hand = ?", new String[] {"ams"}, null, null, null)) {
            return rows.getCount();
        }
    }

    static void watch(RecyclerView hands) {
        hands.getChildAt(AMSTERDAM).performClick();
        // Idling after each click runs whatever the click posted, before the next check reads the
        // dialog or the result.
        idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context().getString(2131886156), org.robolectric.Shadows.shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void lockedRowStaysLockedWhenNoAdLoads() {
        RecyclerView hands = openHands();
        assertNull(InterstitialAds.loadedAd);
        watch(hands);
        assertEquals(View.VISIBLE, lock(hands));
        assertEquals(0, unlockedRows());
        // Without a loaded ad, accepting changes nothing: the default london hands stay active.
        assertEquals("london", WatchFaceTheme.activeTheme.name);
    }

    @Test
    public void watchingTheAdUnlocksTheHandsInTheTableAndOnScreen() {
        // Set before openHands(), because loadedAd is checked right after start-up.
        ed.fills = true;
        RecyclerView hands = openHands();
        assertNotNull(InterstitialAds.loadedAd);
        watch(hands);
        assertEquals(View.GONE, lock(hands));
        assertEquals(1, unlockedRows());
        assertNull(InterstitialAds.loadedAd);

        hands.getChildAt(AMSTERDAM).performClick();
        assertEquals("ams", WatchFaceTheme.activeTheme.name);

        // Clearing the cache forces the next start to read unlocked hands from the table.
        HandsCache.unlockedHands = null;
        MainActivity again = start();
        tapTab("Clock");
        assertEquals(View.GONE, lock(again.findViewById(R.id.hands)));
    }
}
