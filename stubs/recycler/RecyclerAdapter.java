// Stand-in for AndroidX's RecyclerView.Adapter: makes and binds the rows, and tells its
// observers which row changed.
package recycler;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Rows have no view types here, unlike RecyclerView.Adapter. notifyItemChanged calls observers
 * first to last, while AndroidX calls them last to first.
 */
public abstract class RecyclerAdapter {
    public final Observable observable = new Observable();

    public abstract int getItemCount();

    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);

    public static class Observer {
        public void onItemChanged(int position) {
        }
    }

    public static final class Observable {
        public final ArrayList<Observer> observers = new ArrayList<>();

        public final void registerObserver(Observer observer) {
            observers.add(observer);
        }

        public final void notifyItemChanged(int position) {
            for (Observer observer : new ArrayList<>(observers)) {
                observer.onItemChanged(position);
            }
        }
    }
}
