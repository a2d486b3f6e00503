/*
 * Draws a shaded strip along a straight segment from an origin to a LineSegment end point;
 * PathBuilder keeps these as shadow pieces.
 */
package app.pathing;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import style.GradientStyle;

public final class GradientSegment extends SegmentDrawable {

    public final LineSegment point;
    public final float originX;
    public final float originY;

    public GradientSegment(LineSegment point, float originX, float originY) {
        this.point = point;
        this.originX = originX;
        this.originY = originY;
    }

    @Override
    public void draw(Matrix matrix, GradientStyle style, int thickness, Canvas canvas) {
        // Segment length, which is the strip's extent along its local x axis; origin (0,0) to
        // (3,4) gives 5.
        float hypot = (float) Math.hypot(this.point.y - this.originY, this.point.x - this.originX);

        RectF rect = new RectF(0.0f, 0.0f, hypot, 0.0f);


        // Applied after the caller's matrix: move to the origin, then rotate by the segment angle,
        // so local x runs along the segment.
        Matrix dst = tempMatrix;
        dst.set(matrix);
        dst.preTranslate(originX, originY);
        dst.preRotate(computeAngle());

        // strip of the given thickness lying just above the segment
        rect.bottom += thickness;
        rect.offset(0.0f,-thickness);

        int[] colors = GradientStyle.gradientColors;
        colors[0] = style.startColor;
        colors[1] = style.middleColor;
        colors[2] = style.endColor;
        Paint paint = style.paint;
        // The shared color array is filled just above, then the gradient runs across the strip's
        // thickness, from startColor on its top edge to endColor at the segment.
        paint.setShader(new LinearGradient(rect.left,rect.top,rect.left,rect.bottom,colors,GradientStyle.gradientPositions, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(tempMatrix);
        canvas.drawRect(rect,paint);
        canvas.restore();

    }

    /**
     * Slope angle in degrees, kept between -90 and 90 by atan; (3,4) from the origin gives about
     * 53.13.
     */
    public float computeAngle() {
        return (float) Math.toDegrees(Math.atan((this.point.y - this.originY) / (this.point.x - this.originX)));
    }
}
