/*
 * LineSpacedTextView subclass whose only change is rendering its text in the Lato font resource.
 */
package jp.co.gartalio.teltarel.ui;

import resources.ClockCheckListener;

import android.content.Context;
import android.util.AttributeSet;

import app.cities.LineSpacedTextView;
import jp.co.gartalio.teltarel.R;

public final class TextViewLate extends LineSpacedTextView {
    public TextViewLate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initLayout() {
        // Loads R.font.lato through ClockCheckListener.loadTypeface with this view's context.
        setTypeface(ClockCheckListener.loadTypeface(getContext(), R.font.lato));
    }
}
