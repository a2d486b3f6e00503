/*
 * Draws the shadow of one arc segment as a pie wedge of the arc's oval, grown outward by the
 * thickness. A radial gradient runs from transparent at the centre to startColor at the oval's
 * edge and to endColor at the grown edge. The transform is applied only while the wedge is drawn.
 */
package app.pathing;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import style.GradientStyle;

/**
 * Shadow piece of an arc: a wedge of the arc's oval grown by the thickness, shaded outwards from
 * the oval's edge.
 */
public final class ClockCheckListener extends SegmentDrawable {

    public final ArcSegment arc;

    public ClockCheckListener(ArcSegment arc) {
        this.arc = arc;
    }

    @Override
    public void draw(Matrix transform, GradientStyle style, int thickness, Canvas canvas) {
        RectF bounds = new RectF(arc.left, arc.top, arc.right, arc.bottom);
        // The radii come from the width alone, so the gradient is circular even when the oval is
        // not.
        float inner = bounds.width() / 2f;
        bounds.inset(-thickness, -thickness);
        float outer = bounds.width() / 2f;
        if (outer <= 0f) {
            return;
        }
        int[] colors = GradientStyle.gradientColors;
        // The shared colour array is written in place, so its previous contents are replaced on
        // every draw.
        colors[0] = 0;
        colors[1] = style.startColor;
        colors[2] = style.endColor;
        // The oval's edge as a fraction of the gradient radius: a width of 100 with thickness 10
        // gives 50 / 60 ≈ 0.83.
        float start = inner / outer;
        float[] positions = new float[] {0f, start, 1f};
        style.paint.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(), outer, colors, positions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(transform);
        // useCenter is true, so the arc is closed to the centre as a wedge.
        canvas.drawArc(bounds, arc.startAngle, arc.sweepAngle, true, style.paint);
        canvas.restore();
    }
}
