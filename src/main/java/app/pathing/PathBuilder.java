/*
 * Records a path as a list of line pieces plus a parallel list of shadow pieces, tracking pen
 * position and heading. lineTo adds a LineSegment, turns the heading with an arc where needed, and
 * adds a GradientSegment from the old position. buildPath replays segments into a Path under a
 * matrix.
 */
package app.pathing;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {

    public final ArrayList segments = new ArrayList();
    public final ArrayList shadowSegments = new ArrayList();

    public float heading;
    public float radius;
    public float startAngle;
    public float x;
    public float y;

    public PathBuilder() {
        // Starts at (0,0) with heading 270 and startAngle 270.
        reset(0.0f, 270.0f, 0.0f);
    }

    public final void lineTo(float x, float y) {
        LineSegment lineSegment = new LineSegment();
        lineSegment.x = x;
        lineSegment.y = y;
        this.segments.add(lineSegment);
        GradientSegment gradientSegment = new GradientSegment(lineSegment, this.x, this.y);
        // The heading after a segment is its slope angle plus 270. From (0,0) to (10,10), atan
        // gives 45, so the heading becomes 315, and turnTo from 270 sweeps 45 degrees.
        float computeAngle = gradientSegment.computeAngle() + 270.0f;
        float computeAngle2 = gradientSegment.computeAngle() + 270.0f;
        turnTo(computeAngle);
        this.shadowSegments.add(gradientSegment);
        this.heading = computeAngle2;
        this.x = x;
        this.y = y;
    }

    public final void buildPath(Matrix matrix, Path path) {
        int size = this.segments.size();
        for (int i = 0; i < size; i++) {
            ((PathSegment) this.segments.get(i)).appendTo(matrix, path);
        }
    }

    public final void reset(float startY, float heading, float angleOffset) {
        this.radius = startY;
        this.x = 0.0f;
        this.y = startY;
        this.heading = heading;
        this.startAngle = (heading + angleOffset) % 360.0f;
        this.segments.clear();
        this.shadowSegments.clear();
    }

    public final void turnTo(float targetHeading) {
        float current = this.heading;
        if (current == targetHeading) {
            return;
        }
        // Difference folded into the range 0 to 360; for example, going from 350 to 10 gives 20.
        float sweep = (targetHeading - current + 360.0f) % 360.0f;
        // only turns of at most half a circle get an arc
        if (sweep > 180.0f) {
            // The heading is left unchanged here; lineTo still sets it afterwards.
            return;
        }
        ArcSegment arcSegment = new ArcSegment(this.x, this.y, this.x, this.y);
        arcSegment.startAngle = this.heading;
        arcSegment.sweepAngle = sweep;

        ClockCheckListener clockCheckListener = new ClockCheckListener(arcSegment);

        this.shadowSegments.add(clockCheckListener);
        this.heading = targetHeading;
    }
}
