/*
 * Base for shadow pieces that draw themselves on a Canvas, given a matrix, a GradientStyle and a
 * strip thickness.
 */
package app.pathing;

import android.graphics.Canvas;
import android.graphics.Matrix;

import style.GradientStyle;

public abstract class SegmentDrawable {

    public static final Matrix scratchMatrix = new Matrix();

    public final Matrix tempMatrix = new Matrix();

    public abstract void draw(Matrix transform, GradientStyle style, int thickness, Canvas canvas);
}
