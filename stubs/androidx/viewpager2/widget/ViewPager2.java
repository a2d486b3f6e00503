// Stand-in for AndroidX's ViewPager2: child 0 is a RecyclerView holding one page an item, and
// only the current page shows. mExternalPageChangeCallbacks.mCallbacks holds the page-change
// callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import recycler.RecyclerAdapter;

public final class ViewPager2 extends FrameLayout {
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    public final RecyclerView pages;
    private int current;
    public int selectedItem = -1;
    private boolean userInputEnabled = true;

    public static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    public static final class CompositeOnPageChangeCallback {
        public final ArrayList<Object> mCallbacks = new ArrayList<>();
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context, null);
        pages.setLayoutManager(new LinearLayoutManager(context, 0, false));
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerAdapter getAdapter() {
        return pages.getAdapter();
    }

    public void setAdapter(RecyclerAdapter adapter) {
        pages.setAdapter(adapter);
        showCurrent();
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * Jumps straight to the page, while AndroidX smooth-scrolls to it by default.
     */
    public void setCurrentItem(int item) {
        current = item;
        showCurrent();
        if (isLaidOut()) {
            dispatchSelected();
        }
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    /**
     * Only stores the flag: pages here cannot be swiped at all, while in AndroidX this turns
     * swiping on and off.
     */
    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    /**
     * Hides every page but the current one, rather than lining the pages up side by side to scroll
     * through as AndroidX does.
     */
    public void showCurrent() {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            page.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setVisibility(i == current ? View.VISIBLE : View.GONE);
        }
    }

    /** Tells the callbacks of a newly selected page, the first one at the first layout. */
    public void dispatchSelected() {
        if (selectedItem == current) {
            return;
        }
        selectedItem = current;
        for (Object callback : new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) {
            ((OnPageChangeCallback) callback).onPageSelected(current);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        post(this::dispatchSelected);
    }
}
