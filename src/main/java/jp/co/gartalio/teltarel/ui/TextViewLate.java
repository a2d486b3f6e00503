package jp.co.gartalio.teltarel.ui;

import resources.ClockCheckListener;

import android.content.Context;
import android.util.AttributeSet;

import widget.FontTextView;

public final class TextViewLate extends FontTextView {
    public TextViewLate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyTypeface() {
        setTypeface(ClockCheckListener.loadTypeface(getContext(), 2131296257));
    }
}
