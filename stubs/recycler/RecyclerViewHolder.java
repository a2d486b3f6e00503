// Stand-in for AndroidX's RecyclerView.ViewHolder.
package recycler;

import android.view.View;

/**
 * A null view is accepted here, while ViewHolder throws.
 */
public class RecyclerViewHolder {
    public final View view;

    public RecyclerViewHolder(View view) {
        this.view = view;
    }
}
