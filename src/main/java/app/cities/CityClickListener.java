/*
 * Click handler for one row of the hand list, created by HandsAdapter with the row position and an
 * action code. Action 0 opens a dialog offering to watch an ad, wiring AdPromptPositiveListener
 * with the position and the hosting fragment. Any other code selects the row: it passes the row's
 * name to the ClockFragment and moves the adapter's selected mark. Both paths cast appState.host
 * to ClockFragment, so the host must be one.
 */
package app.cities;

import settings.AdPromptNegativeListener;
import settings.AdPromptPositiveListener;
import clock.ui.ClockFragment;
import clock.ui.MessageDialogFragment;

import model.HandsItem;
import callbacks.ItemClickCallback;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import jp.co.gartalio.teltarel.R;

public final class CityClickListener implements View.OnClickListener {
    
    /**
     * 0 for a row that is still locked, any other value for a selectable row; the adapter passes 1
     * in that case.
     */
    public final int action;
    public final HandsAdapter cityAdapter;
    public final int position;

    public CityClickListener(HandsAdapter cityAdapter, int position, int action) {
        this.action = action;
        this.cityAdapter = cityAdapter;
        this.position = position;
    }

    @Override 
    public void onClick(View v) {
        int position = this.position;
        HandsAdapter cityAdapter = this.cityAdapter;
        switch (this.action) {
            case 0:
                // locked item: offer to watch an ad
                ClockFragment clockSettingsFragment = (ClockFragment) cityAdapter.appState.host;
                AdPromptPositiveListener adPromptPositiveListener = new AdPromptPositiveListener(position, clockSettingsFragment);
                MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("message", clockSettingsFragment.getString(R.string.ask_to_view_ad_message));
                bundle.putString("positiveButtonLabel", clockSettingsFragment.getString(R.string.label_view_ad_button));
                bundle.putString("negativeButtonLabel", clockSettingsFragment.getString(android.R.string.cancel));
                messageDialogFragment.setArguments(bundle);
                // Listeners are set on fields because the arguments bundle here only carries the
                // three strings.
                messageDialogFragment.positiveListener = adPromptPositiveListener;
                messageDialogFragment.negativeListener = new AdPromptNegativeListener();
                // requireActivity throws IllegalStateException if the fragment is not attached;
                // the tag names the dialog within the activity's fragment manager.
                messageDialogFragment.show(clockSettingsFragment.requireActivity().getSupportFragmentManager(), "ViewAdDialog");
                break;
            default:
                ArrayList arrayList = HandsAdapter.cities;
                String str = ((HandsItem) HandsAdapter.cities.get(position)).name;
                ItemClickCallback itemClickCallback = cityAdapter.appState;
                ClockFragment clockSettingsFragment2 = (ClockFragment) itemClickCallback.host;
                // Name first, then selection: setSelectedPosition rebinds the old and new rows, so
                // only this one shows the mark.
                clockSettingsFragment2.setHandsName(str);
                cityAdapter.setSelectedPosition(position);
                break;
        }
    }
}
