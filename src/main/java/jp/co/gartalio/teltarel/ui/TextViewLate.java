package jp.co.gartalio.teltarel.ui;

import resources.ClockCheckListener;

import android.content.Context;
import android.util.AttributeSet;

import app.cities.LineSpacedTextView;

public final class TextViewLate extends LineSpacedTextView {
    public TextViewLate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initLayout() {
        setTypeface(ClockCheckListener.loadTypeface(getContext(), 2131296257));
    }
}
