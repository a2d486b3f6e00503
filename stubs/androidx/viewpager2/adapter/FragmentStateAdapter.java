// Stand-in for AndroidX's FragmentStateAdapter: each page is a container that gets the item's
// fragment through the activity's fragment manager.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import activity.BaseActivity;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public abstract class FragmentStateAdapter extends RecyclerAdapter {
    public final BaseActivity activity;

    public FragmentStateAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        return new RecyclerViewHolder(container);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Fragments are never removed here; AndroidX drops those of items that leave.
        String tag = "f" + position;
        android.app.Fragment page = activity.getFragmentManager().findFragmentByTag(tag);
        // A page restored into a recreated activity still names its old container: replace it.
        if (page == null || page.getId() != holder.view.getId()) {
            android.app.FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            if (page != null) {
                transaction.remove(page);
            }
            transaction.add(holder.view.getId(), createFragment(position), tag).commitAllowingStateLoss();
        }
    }
}
