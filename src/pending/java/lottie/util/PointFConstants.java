package lottie.util;

import G3.l;

import K3.a_2;
import K3.e_2;

import M3.k_2;

import android.graphics.Path;
import android.graphics.PointF;

import numeric.FloatMath;

import java.util.ArrayList;

public abstract class PointFConstants {
    public static final PointF scratchPoint = new PointF();

    public static float lerp(float a, float b, float percentage) {
        return FloatMath.subtractMultiplyAdd(b, a, percentage, a);
    }

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    /**
     * If min exceeds max, min is returned whatever val is.
     */
    public static float clamp(float val, float min, float max) {
        return Math.max(min, Math.min(max, val));
    }

    /**
     * This will mod "dividend" by "divisor". This method handles negatives the way you want.
     * For example, floorMod(-1, 100) will return 99 and floorMod(1, 100) will return 1.
     */
    public static int floorMod(float x, float y) {
        // Both arguments are truncated to int first, so floorMod(250.7f, 100f) is 50; a divisor
        // between -1 and 1 becomes 0 and throws ArithmeticException.
        int xInt = (int) x;
        int yInt = (int) y;
        int quotient = xInt / yInt;
        // Round the quotient down when the signs differ and the division is not exact
        if ((xInt ^ yInt) < 0 && xInt % yInt != 0) {
            quotient--;
        }
        // For floorMod(-1, 100) the quotient 0 drops to -1, so -1 - 100 * -1 = 99.
        return xInt - yInt * quotient;
    }

    public static void buildPath(k_2 shapeData, Path path) {
        path.reset();
        PointF initialPoint = shapeData.b;
        path.moveTo(initialPoint.x, initialPoint.y);
        // scratchPoint tracks the pen position, so each curve is tested against where the previous
        // one ended.
        scratchPoint.set(initialPoint.x, initialPoint.y);

        for (int i = 0; i < shapeData.a.size(); i++) {
            a_2 crv = (a_2) shapeData.a.get(i);
            PointF cp1 = crv.a;
            PointF cp2 = crv.b;
            PointF cp3 = crv.c;
            if (cp1.equals(scratchPoint) && cp2.equals(cp3)) {
                // Control points sit on the end points, so a straight line is enough
                path.lineTo(cp3.x, cp3.y);
            } else {
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, cp3.x, cp3.y);
            }
            scratchPoint.set(cp3.x, cp3.y);
        }

        if (shapeData.c) {
            path.close();
        }
    }

    /**
     * Adds the partial key path extended by the element's name when the element matches at the given depth.
     */
    public static void collectKeyPaths(e_2 keyPath, int depth, ArrayList accumulator, e_2 currentPartialKeyPath,
                                       l layer) {
        // Nothing is added when the layer's name fails to match at this depth.
        if (keyPath.a(depth, layer.getName())) {
            String name = layer.getName();
            e_2 currentKeyPath = new e_2(currentPartialKeyPath);
            currentKeyPath.a.add(name);
            e_2 fullPathKey = new e_2(currentKeyPath);
            fullPathKey.b = layer;
            accumulator.add(fullPathKey);
        }
    }

}
