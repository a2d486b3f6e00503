/*
 * Draws its text in the Cardo font in two passes: first a round-joined stroke in edgeColor, then a
 * fill in the view's own text colour on top. While onDraw runs, locked pins the compound padding
 * to values captured at its start and drops invalidate, postInvalidate and requestLayout calls. As
 * a result, the colour and paint changes made mid-draw neither shift the layout between passes nor
 * schedule another frame.
 */
package jp.co.gartalio.teltarel.ui;

import resources.ClockCheckListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import app.cities.LineSpacedTextView;

import java.util.regex.Pattern;

import jp.co.gartalio.teltarel.R;

/**
 * Text view that draws its text with an outlined edge in a second pass.
 */
public final class TextViewCardoEdge extends LineSpacedTextView {
    /**
     * Paddings cached by onDraw in left, right, top, bottom order, and read by the getters only
     * while locked is true.
     */
    public int[] lockedCompoundPadding;
    public boolean locked;
    public final float strokeWidth;
    public final int edgeColor = Color.rgb(197, 160, 90);

    public TextViewCardoEdge(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2dp in pixels, e.g. 6px at density 3.
        strokeWidth = 2f * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public final void initLayout() {
        setTypeface(ClockCheckListener.loadTypeface(getContext(), R.font.cardo));
    }

    @Override
    public int getCompoundPaddingLeft() {
        return locked ? lockedCompoundPadding[0] : super.getCompoundPaddingLeft();
    }

    @Override
    public int getCompoundPaddingRight() {
        return locked ? lockedCompoundPadding[1] : super.getCompoundPaddingRight();
    }

    @Override
    public int getCompoundPaddingTop() {
        return locked ? lockedCompoundPadding[2] : super.getCompoundPaddingTop();
    }

    @Override
    public int getCompoundPaddingBottom() {
        return locked ? lockedCompoundPadding[3] : super.getCompoundPaddingBottom();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // cache padding.
        lockedCompoundPadding = new int[]{
                getCompoundPaddingLeft(),
                getCompoundPaddingRight(),
                getCompoundPaddingTop(),
                getCompoundPaddingBottom()
        };
        locked = true;

        final int color = getCurrentTextColor();

        final Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // setTextColor may invalidate the view; locked makes that call a no-op here, and the same
        // applies when the colour is restored below.
        setTextColor(edgeColor);
        paint.setStrokeWidth(strokeWidth);

        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        setTextColor(color);
        // The fill covers the inner half of the stroke, leaving only an outer outline.
        super.onDraw(canvas);

        locked = false;
    }

    @Override
    public final void invalidate() {
        if (locked) {
            return;
        }
        super.invalidate();
    }

    @Override
    public final void invalidate(Rect rect) {
        if (locked) {
            return;
        }
        super.invalidate(rect);
    }

    @Override
    public final void invalidate(int l, int t, int r, int b) {
        if (locked) {
            return;
        }
        super.invalidate(l, t, r, b);
    }

    @Override
    public final void postInvalidate() {
        if (locked) {
            return;
        }
        super.postInvalidate();
    }

    @Override
    public final void postInvalidate(int l, int t, int r, int b) {
        if (locked) {
            return;
        }
        super.postInvalidate(l, t, r, b);
    }

    @Override
    public final void requestLayout() {
        if (locked) {
            return;
        }
        super.requestLayout();
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // Pads the text with a space at each end and around each newline, e.g. "ab\ncd" becomes "
        // ab \n cd "; getText therefore returns this padded string.
        super.setText(" " + Pattern.compile("\n").matcher(text.toString()).replaceAll(" \n ") + " ", type);
    }
}
