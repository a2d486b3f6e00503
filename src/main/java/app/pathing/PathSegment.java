/*
 * Base for path pieces that append themselves to a Path under a transform.
 */
package app.pathing;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathSegment {

    public final Matrix tempMatrix = new Matrix();

    public abstract void appendTo(Matrix transform, Path path);
}
