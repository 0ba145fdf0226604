/*
 * Finds a square target of concentric alternating rings in a BitMatrix, reads the orientation and
 * parameter bits around its border, error-corrects them and returns a perspective-sampled grid
 * with its corners. detect is the entry point: it fixes two rough centers, walks the rings outward
 * with findCorner and scoreEdge, then uses sampleBits, correctCorners and getDimension. ring,
 * compact, rotation, layers and dataBlocks are fields that detect sets as it goes, and
 * getDimension reads compact and layers, so it only has meaning after detect has set them.
 */
package app.qr.detector;

import barcode.NotFoundException;
import barcode.Point;

import detection.DetectorResult;

import matrix.BitMatrix;
import matrix.PerspectiveTransform;

import app.ui2.GridSampler;
import app.ui2.MathUtils;

import app.util.delegate.DecodeException;
import app.util.delegate.DelegatingHandler;
import app.util.delegate.GaloisField;

import corners.GridPathFinder;

public final class QrDetector {
    /**
     * Four 12-bit orientation patterns; the index of the first one that matches the read bits
     * becomes rotation.
     */
    public static final int[] SYNC_WORDS = {3808, 476, 2107, 1799};
    /**
     * True when 5 rings were found, false for 7. It selects the word counts, the bit layout and
     * the dimension formula.
     */
    public boolean compact;
    /**
     * Low bits of the decoded parameter plus one: 1 to 64 when compact, 1 to 2048 otherwise.
     */
    public int dataBlocks;
    public final BitMatrix image;
    /**
     * High bits of the decoded parameter plus one: 1 to 4 when compact, 1 to 32 otherwise.
     */
    public int layers;
    /**
     * Rounds accepted by the ring walk in detect; only 5 or 7 get past the check that follows it.
     */
    public int ring;
    /**
     * Index 0 to 3 of the matched sync word; it picks which side and which corner are read first.
     */
    public int rotation;

    public QrDetector(BitMatrix bitMatrix) {
        this.image = bitMatrix;
    }

    /**
     * Scales a quadrilateral by newSide/oldSide about the midpoints of diagonals 0–2 and 1–3,
     * keeping the corner order. ratio is newSide/(2·oldSide) because it multiplies a full diagonal
     * difference. Example: oldSide 7, newSide 10, x0 10, x2 3 give center 6.5 and offset 7·10/14 =
     * 5, so x0 becomes 11.5 and x2 becomes 1.5. The half-diagonal thus grows from 3.5 to 5. At
     * least four points are required.
     */
    public static Point[] correctCorners(Point[] points, int oldSide, int newSide) {
        Point[] result = new Point[4];
        float ratio = newSide / (oldSide * 2.0f);
        float x0 = points[0].x;
        float x2 = points[2].x;
        float y0 = points[0].y;
        float y2 = points[2].y;
        float centerX02 = (x0 + x2) / 2.0f;
        float centerY02 = (y0 + y2) / 2.0f;
        float offsetX02 = (x0 - x2) * ratio;
        float offsetY02 = (y0 - y2) * ratio;
        result[0] = new Point(centerX02 + offsetX02, centerY02 + offsetY02);
        Point opposite = new Point(centerX02 - offsetX02, centerY02 - offsetY02);
        float x1 = points[1].x;
        float x3 = points[3].x;
        float y1 = points[1].y;
        float y3 = points[3].y;
        float centerX13 = (x1 + x3) / 2.0f;
        float centerY13 = (y1 + y3) / 2.0f;
        float offsetX13 = (x1 - x3) * ratio;
        float offsetY13 = ratio * (y1 - y3);
        result[1] = new Point(centerX13 + offsetX13, centerY13 + offsetY13);
        result[2] = opposite;
        result[3] = new Point(centerX13 - offsetX13, centerY13 - offsetY13);
        return result;
    }

    /**
     * Ends with NotFoundException, passed through unchecked, when the ring count, the corner
     * bounds, the orientation match or the error correction fails. mirrored swaps corners 0 and 2,
     * which reverses the corner order used for every later read.
     */
    public final DetectorResult detect(boolean mirrored) {
        // lets checked exceptions pass without a throws clause
        try {
            BitMatrix bitMatrix = this.image;
            Point pointA;
            Point pointB;
            Point pointC;
            Point pointD;
            try {
                // First rough pass asks GridPathFinder for four points over the whole image. If it
                // finds none, diagonal walks over unset pixels start 7 pixels from the image
                // center toward each quadrant.
                Point[] found = new GridPathFinder(bitMatrix).findCorners();
                pointA = found[0];
                pointB = found[1];
                pointC = found[2];
                pointD = found[3];
            } catch (NotFoundException unused) {
                int halfWidth = bitMatrix.width / 2;
                int halfHeight = bitMatrix.height / 2;
                pointA = findCorner(new FinderPattern(halfWidth + 7, halfHeight - 7, 0), false, 1, -1).toPoint();
                pointB = findCorner(new FinderPattern(halfWidth + 7, halfHeight + 7, 0), false, 1, 1).toPoint();
                pointC = findCorner(new FinderPattern(halfWidth - 7, halfHeight + 7, 0), false, -1, 1).toPoint();
                pointD = findCorner(new FinderPattern(halfWidth - 7, halfHeight - 7, 0), false, -1, -1).toPoint();
            }
            // The rounded average of the four rough corners replaces the image center as the
            // starting point of the second, narrower pass.
            int centerX = MathUtils.round((pointA.x + pointD.x + pointB.x + pointC.x) / 4.0f);
            int centerY = MathUtils.round((pointA.y + pointD.y + pointB.y + pointC.y) / 4.0f);
            Point cornerA;
            Point cornerB;
            Point cornerC;
            Point cornerD;
            try {
                // Second pass searches with size 15 around the refined center and uses the same
                // fallback. Its rounded average becomes the start of the ring walk.
                Point[] found = new GridPathFinder(bitMatrix, 15, centerX, centerY).findCorners();
                cornerA = found[0];
                cornerB = found[1];
                cornerC = found[2];
                cornerD = found[3];
            } catch (NotFoundException unused) {
                cornerA = findCorner(new FinderPattern(centerX + 7, centerY - 7, 0), false, 1, -1).toPoint();
                cornerB = findCorner(new FinderPattern(centerX + 7, centerY + 7, 0), false, 1, 1).toPoint();
                cornerC = findCorner(new FinderPattern(centerX - 7, centerY + 7, 0), false, -1, 1).toPoint();
                cornerD = findCorner(new FinderPattern(centerX - 7, centerY - 7, 0), false, -1, -1).toPoint();
            }
            int midX = MathUtils.round((cornerA.x + cornerD.x + cornerB.x + cornerC.x) / 4.0f);
            int midY = MathUtils.round((cornerA.y + cornerD.y + cornerB.y + cornerC.y) / 4.0f);
            FinderPattern pinA = new FinderPattern(midX, midY, 0);
            // Ring walk: all four pins start at the center. Each round moves every pin diagonally
            // to the outer corner of the current color, then flips the color; ring counts rounds,
            // starting from 1.
            this.ring = 1;
            boolean color = true;
            FinderPattern pinB = pinA;
            FinderPattern pinC = pinB;
            FinderPattern pinD = pinC;
            int lastDX;
            int lastDY;
            int lastAX;
            int lastAY;
            while (true) {
                // last* keep pins D and A from before this round. Together with pinB and pinC,
                // which only advance when a round is accepted, they describe the last accepted
                // ring when the walk stops.
                lastDX = pinD.x;
                lastDY = pinD.y;
                lastAX = pinA.x;
                lastAY = pinA.y;
                // The walk stops once ring reaches 9, even if every check passes.
                if (this.ring >= 9) {
                    break;
                }
                pinA = findCorner(pinA, color, 1, -1);
                FinderPattern nextB = findCorner(pinB, color, 1, 1);
                FinderPattern nextC = findCorner(pinC, color, -1, 1);
                pinD = findCorner(pinD, color, -1, -1);
                // From ring 3 on, the new A–D diagonal must be about (ring+2)/ring times the old
                // one. Example at ring 3: old 20, new 33 gives 33·3/(20·5) ≈ 0.99, which is
                // accepted; a new 50 gives 1.5 and stops the walk.
                if (this.ring > 2) {
                    double ratio = MathUtils.distance(pinD.x, pinD.y, pinA.x, pinA.y) * this.ring / (MathUtils.distance(lastDX, lastDY, lastAX, lastAY) * (this.ring + 2));
                    if (ratio < 0.75d || ratio > 1.25d) {
                        break;
                    }
                    // Each probe sits 3 pixels inward from a new corner along both axes, so the
                    // four test lines run inside the ring just found.
                    FinderPattern edgeA = new FinderPattern(pinA.x - 3, pinA.y + 3, 0);
                    FinderPattern edgeB = new FinderPattern(nextB.x - 3, nextB.y - 3, 0);
                    FinderPattern edgeC = new FinderPattern(nextC.x + 3, nextC.y - 3, 0);
                    FinderPattern edgeD = new FinderPattern(pinD.x + 3, pinD.y + 3, 0);
                    int scoreEdge = scoreEdge(edgeD, edgeA);
                    // Each of the four sides must be nearly one color (a score other than 0), and
                    // all four must share the same score; otherwise the walk stops.
                    if (scoreEdge == 0 || scoreEdge != scoreEdge(edgeA, edgeB) || scoreEdge != scoreEdge(edgeB, edgeC) || scoreEdge != scoreEdge(edgeC, edgeD)) {
                        break;
                    }
                }
                color = !color;
                this.ring++;
                pinC = nextC;
                pinB = nextB;
            }
            int ring = this.ring;
            // Only 5 rings (compact) or 7 rings are accepted.
            if (ring != 5 && ring != 7) {
                throw NotFoundException.NOT_FOUND;
            }
            this.compact = ring == 5;
            Point[] pointArr = new Point[4];
            // Corners of the last accepted ring are moved half a pixel outward on each axis to
            // reach the pixel edges. lastA and lastD are used because pinA and pinD may already
            // hold a rejected round.
            pointArr[0] = new Point(lastAX + 0.5f, lastAY - 0.5f);
            pointArr[1] = new Point(pinB.x + 0.5f, pinB.y + 0.5f);
            pointArr[2] = new Point(pinC.x - 0.5f, pinC.y + 0.5f);
            pointArr[3] = new Point(lastDX - 0.5f, lastDY - 0.5f);
            // Expands the corners from a span of 2·ring−3 to 2·ring so that they reach the border
            // read by sampleBits. For 5 rings that is 7 to 10.
            Point[] correctCorners = correctCorners(pointArr, (ring * 2) - 3, ring * 2);
            if (mirrored) {
                Point swapped = correctCorners[0];
                correctCorners[0] = correctCorners[2];
                correctCorners[2] = swapped;
            }
            // All four expanded corners must round to pixels inside the image, or detection ends.
            if (!isPointInImage(correctCorners[0]) || !isPointInImage(correctCorners[1]) || !isPointInImage(correctCorners[2]) || !isPointInImage(correctCorners[3])) {
                throw NotFoundException.NOT_FOUND;
            }
            // Each side is read as 2·ring bits from one corner to the next, wrapping from corner 3
            // back to corner 0.
            int[] sides = new int[4];
            int length = this.ring * 2;
            sides[0] = sampleBits(correctCorners[0], correctCorners[1], length);
            sides[1] = sampleBits(correctCorners[1], correctCorners[2], length);
            sides[2] = sampleBits(correctCorners[2], correctCorners[3], length);
            sides[3] = sampleBits(correctCorners[3], correctCorners[0], length);
            int orientationBits = 0;
            for (int i = 0; i < 4; i++) {
                int side = sides[i];
                // Takes three bits per side, the first two read and the last one, and packs the
                // four sides into 12 bits with side 0 highest. Example with length 10: the side
                // 1100000001 contributes 111.
                orientationBits = (orientationBits << 3) + (((side >> (length - 2)) << 1) + (side & 1));
            }
            // Rotates the 12 bits right by one, moving the lowest bit up to bit 11, before the
            // comparison with SYNC_WORDS.
            int shifted = ((orientationBits & 1) << 11) + (orientationBits >> 1);
            int found = 0;
            while (true) {
                if (found >= 4) {
                    found = -1;
                    break;
                }
                // A sync word matches when it differs in at most 2 bits. The first match in index
                // order wins, and no match leaves found at -1.
                if (Integer.bitCount(SYNC_WORDS[found] ^ shifted) <= 2) {
                    break;
                } else {
                    found++;
                }
            }
            if (found < 0) {
                throw NotFoundException.NOT_FOUND;
            }
            this.rotation = found;
            long parameterData = 0;
            for (int i = 0; i < 4; i++) {
                int side = sides[(this.rotation + i) % 4];
                // Reads the sides starting at the one that rotation selects. Compact keeps bits
                // 1–7 of each side, 28 bits in all. Otherwise it keeps bits 7–11 and 1–5, 40 bits
                // in all, dropping bit 6, bit 0 and the top two bits.
                parameterData = this.compact ? (parameterData << 7) + ((side >> 1) & 127) : (parameterData << 10) + (((side >> 2) & 992) + ((side >> 1) & 31));
            }
            int wordCount = this.compact ? 7 : 10;
            int dataWords = this.compact ? 2 : 4;
            int eccWords = wordCount - dataWords;
            int[] words = new int[wordCount];
            // Splits the bits into 4-bit words filled from the end, so words[0] holds the most
            // significant nibble. That gives 7 words (2 data, 5 check) when compact and 10 words
            // (4 data, 6 check) otherwise.
            for (int i = wordCount - 1; i >= 0; i--) {
                words[i] = ((int) parameterData) & 15;
                parameterData >>= 4;
            }
            try {
                // Error-corrects with eccWords check words in the 16-element field of the 4-bit
                // words (x^4 + x + 1, generator base 1). The data words are then read from the
                // same array, and a DecodeException becomes NotFoundException.
                new DelegatingHandler(GaloisField.FIELD_16, 0).decode(words, eccWords);
                int parameter = 0;
                for (int i = 0; i < dataWords; i++) {
                    parameter = (parameter << 4) + words[i];
                }
                if (this.compact) {
                    // A compact parameter has 8 bits: the top 2 bits give layers and the low 6
                    // give dataBlocks.
                    this.layers = (parameter >> 6) + 1;
                    this.dataBlocks = (parameter & 63) + 1;
                } else {
                    // A full parameter has 16 bits: the top 5 bits give layers and the low 11 give
                    // dataBlocks.
                    this.layers = (parameter >> 11) + 1;
                    this.dataBlocks = (parameter & 2047) + 1;
                }
                int rotation = this.rotation;
                // Corners are taken starting at index rotation, so point0 is the corner where the
                // matched orientation begins.
                Point point0 = correctCorners[rotation % 4];
                Point point1 = correctCorners[(rotation + 1) % 4];
                Point point2 = correctCorners[(rotation + 2) % 4];
                Point point3 = correctCorners[(rotation + 3) % 4];
                int dimension = getDimension();
                float half = dimension / 2.0f;
                float ringSize = this.ring;
                float low = half - ringSize;
                float high = half + ringSize;
                // Maps the square from half−ring to half+ring onto the four corners and samples a
                // dimension×dimension matrix. Example: compact with 1 layer gives dimension 15,
                // half 7.5 and ring 5, so the square runs from 2.5 to 12.5.
                BitMatrix sampled = GridSampler.sample(bitMatrix, dimension, dimension, PerspectiveTransform.fromQuadrilaterals(low, low, high, low, high, high, low, high, point0.x, point0.y, point1.x, point1.y, point2.x, point2.y, point3.x, point3.y));
                // The reported corners are expanded from the 2·ring span to the full dimension and
                // stay in the unrotated order.
                Point[] resultCorners = correctCorners(correctCorners, this.ring * 2, getDimension());
                return new DetectorResult(sampled, resultCorners, this.compact, this.dataBlocks, this.layers);
            } catch (DecodeException unused) {
                throw NotFoundException.NOT_FOUND;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Walks from one point to the other in unit steps and counts pixels whose color differs from
     * the start pixel. It returns 0 when the differing share lies strictly between 10% and 90%.
     * Otherwise it returns 1 if the line is mostly set pixels and -1 if mostly unset. Example: 20
     * steps with 1 mismatch gives 0.05, the start color's side.
     */
    public final int scoreEdge(FinderPattern from, FinderPattern to) {
        int fromX = from.x;
        int fromY = from.y;
        int toX = to.x;
        int toY = to.y;
        float distance = MathUtils.distance(fromX, fromY, toX, toY);
        float stepX = (toX - fromX) / distance;
        float stepY = (toY - fromY) / distance;
        float x = fromX;
        float y = fromY;
        boolean startColor = this.image.get(fromX, fromY);
        int steps = (int) Math.ceil(distance);
        int errors = 0;
        for (int i = 0; i < steps; i++) {
            x += stepX;
            y += stepY;
            if (this.image.get(MathUtils.round(x), MathUtils.round(y)) != startColor) {
                errors++;
            }
        }
        float errorRatio = errors / distance;
        return (errorRatio <= 0.1f || errorRatio >= 0.9f) ? (errorRatio <= 0.1f) == startColor ? 1 : -1 : 0;
    }

    /**
     * Side length of the sampled grid. Compact: 4·layers + 11, so 1 layer gives 15. Otherwise
     * 4·layers + 15, plus 2·((layers−4)/8 + 1) with integer division once layers exceeds 4: 5
     * layers gives 37 and 12 layers gives 67.
     */
    public final int getDimension() {
        if (this.compact) {
            return (this.layers * 4) + 11;
        }
        int layers = this.layers;
        return layers <= 4 ? (layers * 4) + 15 : ((((layers - 4) / 8) + 1) * 2) + (layers * 4) + 15;
    }

    /**
     * Returns the last pixel of color reached from start. It steps diagonally by (dx, dy) first,
     * then along x only from that point, then along y only, backing up one step each time the
     * color changes or the image ends. start itself is not changed.
     */
    public final FinderPattern findCorner(FinderPattern start, boolean color, int dx, int dy) {
        int x = start.x + dx;
        int y = start.y;
        while (true) {
            y += dy;
            if (!isInImage(x, y) || this.image.get(x, y) != color) {
                break;
            }
            x += dx;
        }
        // Backs up to the last diagonal point that still had color, or to start if the first step
        // already failed.
        x -= dx;
        y -= dy;
        while (isInImage(x, y) && this.image.get(x, y) == color) {
            x += dx;
        }
        x -= dx;
        while (isInImage(x, y) && this.image.get(x, y) == color) {
            y += dy;
        }
        return new FinderPattern(x, y - dy, 0);
    }

    /**
     * x must lie in 0 to width−1 and y in 1 to height−1.
     */
    public final boolean isInImage(int x, int y) {
        return x >= 0 && x < this.image.width && y > 0 && y < this.image.height;
    }

    public final boolean isPointInImage(Point point) {
        return isInImage(MathUtils.round(point.x), MathUtils.round(point.y));
    }

    /**
     * Takes size samples spaced distance/size apart, the first at from and the last one module
     * short of to. Sample i sets bit size−1−i, so the first sample is the most significant bit.
     * Example: size 10 from (0,0) to (20,0) samples x = 0, 2, …, 18.
     */
    public final int sampleBits(Point from, Point to, int size) {
        float fromX = from.x;
        float toX = to.x;
        float fromY = from.y;
        float toY = to.y;
        float distance = MathUtils.floatDistance(fromX, fromY, toX, toY);
        float moduleSize = distance / size;
        float stepX = ((toX - fromX) * moduleSize) / distance;
        float stepY = (moduleSize * (toY - fromY)) / distance;
        int result = 0;
        for (int i = 0; i < size; i++) {
            float position = i;
            if (this.image.get(MathUtils.round((position * stepX) + fromX), MathUtils.round((position * stepY) + fromY))) {
                result |= 1 << ((size - i) - 1);
            }
        }
        return result;
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable can be thrown without a throws
     * clause. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
