/*
 * LineSpacedTextView subclass whose only change is rendering its text in the Cardo font resource.
 */
package jp.co.gartalio.teltarel.ui;

import resources.ClockCheckListener;

import android.content.Context;
import android.util.AttributeSet;

import app.cities.LineSpacedTextView;
import jp.co.gartalio.teltarel.R;

public final class TextViewCardo extends LineSpacedTextView {
    public TextViewCardo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initLayout() {
        // The typeface comes from ClockCheckListener.loadTypeface, given this view's context and
        // the R.font.cardo resource id.
        setTypeface(ClockCheckListener.loadTypeface(getContext(), R.font.cardo));
    }
}
