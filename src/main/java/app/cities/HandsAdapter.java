/*
 * Recycler adapter over a static list of 24 named hand entries. Binding looks up each row's name
 * string and thumbnail by resource name and shows a mark on selectedPosition. For entries flagged
 * locked, it checks HandsCache.unlockedHands and picks either a lock icon with the ad-prompt
 * action or the normal select action. Clicks go to CityClickListener, which calls back into
 * setSelectedPosition to move the mark.
 */
package app.cities;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerViewHolder;
import recycler.RecyclerAdapter;

import model.HandsItem;
import callbacks.ItemClickCallback;
import cache.HandsCache;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.gartalio.teltarel.R;

public final class HandsAdapter extends RecyclerAdapter {

    /**
     * Built once and shared by every adapter instance, and CityClickListener reads it directly;
     * list order fixes each row's position.
     */
    public static final ArrayList cities;
   
    public final Context context;
    public final ItemClickCallback appState;

    /**
     * Adapter position of the chosen row, or -1 before any choice, so no row shows the mark.
     */
    public int selectedPosition;

    static {
        HandsItem[] hands = {
            new HandsItem("london"),
            new HandsItem("oslo"),
            new HandsItem("quito"),
            new HandsItem("galle"),
            new HandsItem("aarhus"),
            new HandsItem("ams",true),
            new HandsItem("sighisoara",true),
            new HandsItem("tallinn",true),
            new HandsItem("trogir",true),
            new HandsItem("bologna",true),
            new HandsItem("gorlitz",true),
            new HandsItem("perast",true),
            new HandsItem("viterbo",true),
            new HandsItem("canakkale",true),
            new HandsItem("lyon",true),
            new HandsItem("riga",true),
            new HandsItem("warszawa",true),
            new HandsItem("wien",true),
            new HandsItem("mexico",true),
            new HandsItem("mysuru",true),
            new HandsItem("toyooka",true),
            new HandsItem("stockholm",true),
            new HandsItem("hamburg",true),
            new HandsItem("toledo",true)
        };
        cities = new ArrayList(Arrays.asList(hands));
    }

    public HandsAdapter(Context context, ItemClickCallback appState) {
        this.context = context;
        this.appState = appState;
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        CityViewHolder cityViewHolder = (CityViewHolder) viewHolder;

        //Get city name text
        String stringName = "hand_"+((HandsItem)cities.get(i)).name;
        // Each name needs a string hand_<name> and a drawable thu_<name>; for example oslo uses
        // hand_oslo and thu_oslo. getIdentifier returns 0 when no resource matches.
        int stringId = context.getResources().getIdentifier(stringName,"string",context.getPackageName());
        cityViewHolder.nameText.setText(stringId);

        // Holders are recycled, so both branches set a size; otherwise a row reused after mexico
        // could keep the 14sp size.
        if("mexico".equals(((HandsItem)cities.get(i)).name)) {
            cityViewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }else cityViewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        //Get Hands image
        String stringImg = "thu_"+((HandsItem)cities.get(i)).name;
        int valueImg = context.getResources().getIdentifier(stringImg,"drawable",context.getPackageName());
        cityViewHolder.thumbnail.setImageResource(valueImg);

        //Set Selected Mark
        if(i == selectedPosition) cityViewHolder.selectedMark.setVisibility(View.VISIBLE);
        else cityViewHolder.selectedMark.setVisibility(View.INVISIBLE);

        // A locked entry stays locked until its name appears in HandsCache.unlockedHands, which is
        // created here when null so contains has a list to search.
        if(((HandsItem)cities.get(i)).locked) {
            String skinName = ((HandsItem)cities.get(i)).name;
            if (HandsCache.unlockedHands == null) {
                HandsCache.unlockedHands = new ArrayList<>();
            }
            if (!HandsCache.unlockedHands.contains(skinName)) {
                cityViewHolder.lockIcon.setVisibility(View.VISIBLE);
                // Action 0 makes a click open the ad prompt; the early return keeps the select
                // listener below from replacing it.
                cityViewHolder.itemView.setOnClickListener(new CityClickListener(this, i, 0));
                return;
            }
        }
        // Reached by unlocked entries and by locked ones already listed in unlockedHands. Every
        // path sets both the lock visibility and the listener, since the holder may still carry a
        // previous row's.
        cityViewHolder.lockIcon.setVisibility(View.GONE);
        cityViewHolder.itemView.setOnClickListener(new CityClickListener(this, i, 1));


    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // item layout and its thumbnail, name, selected mark and lock icon views
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hands, viewGroup, false);
        CityViewHolder cityViewHolder = new CityViewHolder(inflate);
        // Binding attaches click listeners through this field, so it must point at the inflated
        // root.
        cityViewHolder.itemView = inflate;
        View findViewById = inflate.findViewById(R.id.thumbnail);
        cityViewHolder.thumbnail = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.name);
        cityViewHolder.nameText = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.selected);
        cityViewHolder.selectedMark = (ImageView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.lock);
        cityViewHolder.lockIcon = (ImageView) findViewById4;
        return cityViewHolder;
    }
    
    /**
     * Only a real change notifies. Going from 2 to 5 rebinds rows 2 and 5; from the initial -1
     * only the new row rebinds, since -1 is no row.
     */
    public void setSelectedPosition(int i) {
        int i2 = this.selectedPosition;
        if (i2 != i) {
            this.selectedPosition = i;
            if (i2 >= 0) this.observable.notifyItemChanged(i2);
            this.observable.notifyItemChanged(this.selectedPosition);
        }
    }
}
