package ui;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

/**
 * The factory of the widget's bound collection. The clock is one drawn image, so the collection
 * has no rows; binding it is what keeps the service and its ticker running.
 */
public final class ClockViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public Context context;

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * With no rows, getViewAt is never asked for a view, so its null is never shown.
     */
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        return null;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * Kept at 1 even with no rows, since a list adapter needs at least one view type.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Ids are the positions; with no rows they are never used.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }
}
