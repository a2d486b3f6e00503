/*
 * Row holder for the hand list; HandsAdapter.onCreateViewHolder assigns its view fields after
 * construction, not the constructor.
 */
package app.cities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

public final class CityViewHolder extends RecyclerViewHolder {
    public View itemView;
    public ImageView lockIcon;
    public TextView nameText;
    public ImageView selectedMark;
    public ImageView thumbnail;

    public CityViewHolder(View view) {
        super(view);
    }
}
