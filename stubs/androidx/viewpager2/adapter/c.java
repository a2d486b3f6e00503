// Stand-in for the TabLayoutMediator's adapter observer (kind 1): rebuilds the tabs when the
// pager's adapter changes.
package androidx.viewpager2.adapter;

import E1.c0_2;
import recycler.RecyclerAdapter;

public final class c extends RecyclerAdapter.Observer {
    public final int kind;
    public final c0_2 mediator;

    public c(int kind, c0_2 mediator) {
        this.kind = kind;
        this.mediator = mediator;
    }

    @Override
    public void onItemChanged(int position) {
        mediator.b();
    }
}
