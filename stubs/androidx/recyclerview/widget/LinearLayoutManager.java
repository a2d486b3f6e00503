// Stand-in for AndroidX's LinearLayoutManager: orientation 0 is horizontal; p0 scrolls a row
// into view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class LinearLayoutManager {
    public final int orientation;
    public RecyclerView recyclerView;

    /**
     * Ignores reverseLayout, which AndroidX honours by laying rows out from the end.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void p0(int position) {
        if (recyclerView == null || position < 0 || position >= recyclerView.getChildCount()) {
            return;
        }
        View row = recyclerView.getChildAt(position);
        row.post(() -> row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true));
    }
}
