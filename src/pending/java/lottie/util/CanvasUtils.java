package lottie.util;

import pool.ObjectPool;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.DisplayMetrics;

import java.io.Closeable;

public abstract class CanvasUtils {

    /**
     * Scratch objects are reused across calls, and trimPath copies its result into the caller's
     * path rather than handing out a pooled one.
     */
    public static final ObjectPool measurePool = new ObjectPool(1);
    public static final ObjectPool pathPool = new ObjectPool(2);
    public static final ObjectPool tempPathPool = new ObjectPool(3);
    public static final ObjectPool floatPool = new ObjectPool(4);

    public static void trimPath(Path path, float startValue, float endValue, float lengthOffset) {
        PathMeasure pathMeasure = (PathMeasure) measurePool.get();
        Path path2 = (Path) pathPool.get();
        Path path3 = (Path) tempPathPool.get();
        pathMeasure.setPath(path, false);
        float pathLength = pathMeasure.getLength();

        // Start 1 with end 0 leaves the path untouched.
        if (startValue == 1f && endValue == 0f) {
            return;
        }

        // Paths shorter than one unit are left as they are, which also keeps the floorMod divisor
        // at least 1. A trim spanning about the whole length is a no-op.
        if (pathLength < 1f || Math.abs(endValue - startValue - 1f) < .01) {
            return;
        }
        float start = startValue * pathLength;
        float end = endValue * pathLength;
        float newStart = Math.min(start, end);
        float newEnd = Math.max(start, end);

        float offset = lengthOffset * pathLength;
        newStart += offset;
        newEnd += offset;

        // If the trim path has rotated around the path, we want to shift it back into range
        // but we don't want to rotate it so much that part of the trim path is on the start
        // and end of the line.
        if (newStart >= pathLength && newEnd >= pathLength) {
            // With length 100, the span 130..150 becomes 30..50. floorMod drops fractions.
            newStart = PointFConstants.floorMod(newStart, pathLength);
            newEnd = PointFConstants.floorMod(newEnd, pathLength);
        }

        if (newStart < 0) {
            newStart = PointFConstants.floorMod(newStart, pathLength);
        }
        if (newEnd < 0) {
            newEnd = PointFConstants.floorMod(newEnd, pathLength);
        }

        // If the start and end are equals, return an empty path.
        if (newStart == newEnd) {
            path.reset();
            return;
        }

        // A span that wraps past zero gets a negative start, so 90..5 becomes -10..5.
        if (newStart >= newEnd) {
            newStart -= pathLength;
        }

        path2.reset();
        // getSegment clamps to 0..length, so only the in-range part is drawn here and any wrapped
        // piece is appended below.
        pathMeasure.getSegment(newStart, newEnd, path2, true);

        // if newEnd > length, then we want to loop the piece at the start of the path that goes over
        // the end, which is the same as drawing the segment from 0 -> (newEnd % length)
        // if newStart < 0, then we want to loop the piece at the end the path that goes over the
        // beginning, which is the same as drawing the segment from (newStart + length) -> length
        if (newEnd > pathLength) {
            // With length 100, the span 95..105 draws 95..100 above plus 0..5 here.
            path3.reset();
            pathMeasure.getSegment(0, newEnd % pathLength, path3, true);
            path2.addPath(path3);
        } else if (newStart < 0) {
            path3.reset();
            pathMeasure.getSegment(newStart + pathLength, pathLength, path3, true);
            path2.addPath(path3);
        }
        path.set(path2);
    }

    public static void closeQuietly(Closeable closeable) {
        // Checked exceptions from close are swallowed. Runtime ones propagate, including the
        // NullPointerException for a null argument.
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /**
     * Return 1 dp in pixel
     */
    public static float getScreenDensity() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.density; // Number of pixel in a dp is the display density
        return dpi;
    }

    public static float getScale(Matrix matrix) {
        float[] points = (float[]) floatPool.get();
        points[0] = 0f;
        points[1] = 0f;
        // The vector from (0,0) to (√2/2, √2/2) has length 1, so its mapped length is the matrix
        // scale; a uniform scale of 3 gives 3.
        points[2] = SQRT2_OVER_2;
        points[3] = SQRT2_OVER_2;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    public static final float SQRT2_OVER_2 = (float) (Math.sqrt(2) / 2);

    /**
     * Change the size of a bitmap
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // The input is recycled when rescaled, so callers must use only the returned bitmap.
            bitmap.recycle();
            return scaledBitmap;
        }

        return bitmap;
    }
}
