package settings;

import android.content.ContentValues;
import android.content.DialogInterface;

import com.google.android.gms.internal.ads.ed;

import java.util.ArrayList;

import ads.InterstitialAds;
import app.cities.HandsAdapter;
import cache.HandsCache;
import clock.ui.ClockFragment;
import database.ClockDatabase;
import database.ClockDatabaseHelper;
import model.HandsItem;

/**
 * "Watch" on the unlock prompt of a locked row: shows the loaded interstitial, and once it is
 * dismissed unlocks the row's hands. With no ad loaded, the row stays locked.
 */
public final class AdPromptPositiveListener implements DialogInterface.OnClickListener {
    public final int position;
    public final ClockFragment fragment;

    public AdPromptPositiveListener(int position, ClockFragment fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The prompt closes even when no ad follows.
        dialog.dismiss();
        ed ad = InterstitialAds.loadedAd;
        // With no ad loaded, nothing is queued. The user must tap again once one loads.
        if (ad == null) {
            return;
        }
        // Set before show(), so the callback is in place before the ad can be dismissed.
        InterstitialAds.pendingCallback = this::unlock;
        ad.show(fragment.requireActivity());
    }

    /** Writes the hands to UnlockList, adds them to the unlocked list and redraws the row. */
    public void unlock() {
        // position must still point at the same row in HandsAdapter.cities, or a different set of
        // hands is unlocked.
        String hand = ((HandsItem) HandsAdapter.cities.get(position)).name;
        if (ClockDatabase.helper == null) {
            // Uses the application context, so the static helper does not hold on to the
            // fragment's activity.
            ClockDatabase.helper = new ClockDatabaseHelper(fragment.requireContext().getApplicationContext(), "clock.db", null, 1);
        }
        ContentValues values = new ContentValues();
        values.put("hand", hand);
        ClockDatabase.helper.getWritableDatabase().insert("UnlockList", null, values);
        // Created on first unlock if the cache was never filled, so the add below cannot hit null.
        if (HandsCache.unlockedHands == null) {
            HandsCache.unlockedHands = new ArrayList<>();
        }
        HandsCache.unlockedHands.add(hand);
        // Only this row is redrawn, now showing its hands unlocked.
        fragment.getMHandListView().getAdapter().observable.notifyItemChanged(position);
    }
}
