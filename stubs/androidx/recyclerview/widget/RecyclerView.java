// Stand-in for AndroidX's RecyclerView: a LinearLayout that makes a row for every item of its
// adapter (the lists here are short) and binds a row again when the adapter says it changed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public class RecyclerView extends LinearLayout {
    public RecyclerAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SimpleItemAnimator itemAnimator = new SimpleItemAnimator();
    public final ArrayList<RecyclerViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public SimpleItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        manager.recyclerView = this;
        setOrientation(manager.orientation == 0 ? HORIZONTAL : VERTICAL);
    }

    public RecyclerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerAdapter newAdapter) {
        adapter = newAdapter;
        removeAllViews();
        holders.clear();
        // Makes and binds a row for every item at once and never recycles them, while AndroidX
        // makes rows only for what fits on screen.
        for (int i = 0; i < newAdapter.getItemCount(); i++) {
            RecyclerViewHolder holder = newAdapter.onCreateViewHolder(this);
            holders.add(holder);
            addView(holder.view);
            newAdapter.onBindViewHolder(holder, i);
        }
        newAdapter.observable.registerObserver(new RecyclerAdapter.Observer() {
            @Override
            public void onItemChanged(int position) {
                if (adapter == newAdapter && position >= 0 && position < holders.size()) {
                    newAdapter.onBindViewHolder(holders.get(position), position);
                }
            }
        });
    }
}
