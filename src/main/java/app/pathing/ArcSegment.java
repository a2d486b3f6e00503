/*
 * Arc piece of a built path, with bounds and angles given in the path's untransformed space.
 */
package app.pathing;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcSegment extends PathSegment {

    public static final RectF scratchBounds = new RectF();

    public final float bottom;
    public final float left;
    public final float right;
    public final float top;
    public float startAngle;
    public float sweepAngle;
    
    public ArcSegment(float left,float top,float right,float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void appendTo(Matrix transform, Path path) {
        // The path is mapped back through the inverse of transform and the arc is appended with
        // forceMoveTo false, so a line joins it to the current point. Then transform is reapplied.
        Matrix dst = tempMatrix;
        transform.invert(dst);
        path.transform(dst);
        scratchBounds.set(left, top, right, bottom);
        path.arcTo(scratchBounds, startAngle, sweepAngle, false);
        path.transform(transform);
    }

}
