// Stand-in for Material's TabLayout: a row of tab labels; tapping one selects it and tells the
// selected listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public final ArrayList<Tab> tabs = new ArrayList<>();
    public Tab selected;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static final class Tab {
        public CharSequence text;
        public int position;
        public TextView view;

        public void setText(CharSequence text) {
            this.text = text;
            view.setText(text);
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public final void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public final Tab newTab() {
        Tab tab = new Tab();
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    /**
     * Never selects the tab, while Material selects the first tab added.
     */
    public final void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        mark();
    }

    /**
     * Calls onTabSelected even for the tab already selected, while Material calls the reselected
     * listeners then and also reports the tab left.
     */
    public final void selectTab(Tab tab) {
        selected = tab;
        mark();
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onTabSelected(tab);
        }
    }

    /** Moves the selection to the tab at the position without telling the listeners. */
    public final void setScrollPosition(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicator, boolean updateScroll) {
        if (position >= 0 && position < tabs.size()) {
            selected = tabs.get(position);
            mark();
        }
    }

    public final void mark() {
        for (Tab tab : tabs) {
            boolean on = tab == selected;
            // Fixed colours and weights here take the place of Material's themed tab and indicator
            // styling.
            tab.view.setTextColor(on ? Color.WHITE : Color.rgb(60, 60, 60));
            tab.view.setBackgroundColor(on ? Color.rgb(197, 160, 90) : Color.rgb(230, 226, 216));
            tab.view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
