/*
 * A colour picker view: the left five sixths are a saturation-by-value square for the current hue,
 * and the rightmost strip is a vertical hue bar. The HSV state lives in one array, which onDraw
 * reads and onTouchEvent writes. Touches report the new colour to the listener, while setHsv only
 * redraws.
 */
package jp.co.gartalio.planetcolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hue / saturation / value picker: a saturation-value square with a hue bar at its right. Dragging
 * in either changes the colour and reports it to the listener.
 */
public final class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Hue runs from 0 to 360, saturation and value from 0 to 1; getCurrentHsv returns this same
     * array, so changes made to it by callers reach the view.
     */
    public final float[] hsv = new float[] {0f, 0f, 0f};
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnColorChangedListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setHsv does not call the listener, so setting the start colour reports nothing.
     */
    public void updateColorWheel(OnColorChangedListener listener, float hue, float saturation, float value) {
        this.listener = listener;
        setHsv(hue, saturation, value);
    }

    public void setHsv(float hue, float saturation, float value) {
        hsv[0] = hue;
        hsv[1] = saturation;
        hsv[2] = value;
        invalidate();
    }

    public float[] getCurrentHsv() {
        return hsv;
    }

    public int getCurrentColor() {
        return Color.HSVToColor(hsv);
    }

    /** Width of the square; the hue bar takes the last sixth of the view. */
    public float squareWidth() {
        // A width of 600 gives a 500-wide square.
        return getWidth() * 5f / 6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = squareWidth();
        float height = getHeight();
        // The hue at full saturation and value, used as the right-hand end of the saturation
        // gradient.
        int pure = Color.HSVToColor(new float[] {hsv[0], 1f, 1f});
        Shader saturation = new LinearGradient(0, 0, side, 0, Color.WHITE, pure, Shader.TileMode.CLAMP);
        Shader value = new LinearGradient(0, 0, 0, height, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        // Multiplying white-to-hue across by white-to-black down gives the hue at the top right,
        // white at the top left, and black along the bottom.
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, side, height, paint);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // Seven stops 60 degrees apart; the last wraps to 0, so the bar ends on the same hue
            // it starts with.
            hues[i] = Color.HSVToColor(new float[] {i * 60f % 360f, 1f, 1f});
        }
        // The bar leaves a gap of width / 24 after the square: with a width of 600, the square
        // ends at 500 and the bar spans 525 to 600.
        float barLeft = side + getWidth() / 24f;
        paint.setShader(new LinearGradient(0, 0, 0, height, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(barLeft, 0, getWidth(), height, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        // The ring is black on the bright upper half and white on the dark lower half, so it stays
        // visible.
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(hsv[1] * side, (1f - hsv[2]) * height, 10f, paint);
        paint.setColor(Color.BLACK);
        // Maps the hue down the bar, as the touch handling does: 180 degrees sits at half the
        // height.
        float hueY = hsv[0] / 360f * height;
        canvas.drawRect(barLeft, hueY - 3f, getWidth(), hueY + 3f, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        // y is clamped to the view and then scaled to 0 to 1; the divisor of at least 1 avoids
        // dividing by zero when the height is 0.
        float y = Math.max(0f, Math.min(event.getY(), getHeight())) / Math.max(1, getHeight());
        // Anything right of the square, including the gap, sets the hue.
        if (x > squareWidth()) {
            // Capped below 360, so the bottom of the bar keeps a value under a full turn.
            hsv[0] = Math.min(y * 360f, 359.9f);
        } else {
            // In this branch x is at most the square's width, so after the clamp at 0 the
            // saturation stays within 0 to 1.
            hsv[1] = Math.max(0f, x / squareWidth());
            hsv[2] = 1f - y;
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getCurrentColor());
        }
        // Consuming every event keeps the move events of a drag coming to this view.
        return true;
    }
}
