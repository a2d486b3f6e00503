/*
 * Straight path piece ending at x, y in the path's untransformed space; appendTo undoes the
 * transform, adds the line, then reapplies the transform.
 */
package app.pathing;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineSegment extends PathSegment {
    
    public float x;
    public float y;
    
    public LineSegment() {
    }

    @Override
    public void appendTo(Matrix transform, Path path) {
        Matrix dst = tempMatrix;
        transform.invert(dst);
        path.transform(dst);
        path.lineTo(this.x, this.y);
        path.transform(transform);
    }
}
