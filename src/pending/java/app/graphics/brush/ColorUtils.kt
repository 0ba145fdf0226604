/*
 * Converts integer codes for blend modes, tile modes and bitmap configs into Android graphics
 * enums, packs colors and points into Long values, and does small 4x4 matrix math. color,
 * colorFromArgb and rgb build packed colors, with 8-bit ARGB in the upper 32 bits for sRGB, which
 * toArgb and luminance read back through ColorTokens. translate, mapPoint, mapRect and
 * resetToIdentity share the 16-float column-major layout that identityMatrix4 and
 * fillColumnMajor4x4 produce. enableZ keeps reflective Canvas barrier methods in the object's
 * mutable fields, and below API 29 looks them up only on its first call.
 */
package app.graphics.brush

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Shader
import android.os.Build

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import app.measurement.AppLogger

import messenger.ChannelController

import colorspace.ColorModels
import colorspace.ColorSpec
import colorspace.KnownColorSpaces
import colorspace.RgbColorSpec

import geometry.MutableBounds
import geometry.Offsets

import ui.OffsetPacking

object ColorUtils {
    /**
     * Stays null when the reflective lookup in enableZ fails, so enableZ then skips the call.
     */
    var inorderBarrierMethod: Method? = null
    val cache = AppLogger(15)
    var reorderBarrierMethod: Method? = null
    /**
     * Set after the first lookup attempt, whether or not it succeeded, so a failed lookup is not
     * retried.
     */
    var barriersInitialized = false

    /**
     * Code 13 maps to MULTIPLY and 12 to ADD; codes without a PorterDuff equivalent, such as 18
     * and above, fall back to SRC_OVER.
     */
    fun toPorterDuffMode(blendMode: Int): PorterDuff.Mode = when {
        blendModeEquals(blendMode, 0) -> PorterDuff.Mode.CLEAR
        blendModeEquals(blendMode, 1) -> PorterDuff.Mode.SRC
        blendModeEquals(blendMode, 2) -> PorterDuff.Mode.DST
        blendModeEquals(blendMode, 3) -> PorterDuff.Mode.SRC_OVER
        blendModeEquals(blendMode, 4) -> PorterDuff.Mode.DST_OVER
        blendModeEquals(blendMode, 5) -> PorterDuff.Mode.SRC_IN
        blendModeEquals(blendMode, 6) -> PorterDuff.Mode.DST_IN
        blendModeEquals(blendMode, 7) -> PorterDuff.Mode.SRC_OUT
        blendModeEquals(blendMode, 8) -> PorterDuff.Mode.DST_OUT
        blendModeEquals(blendMode, 9) -> PorterDuff.Mode.SRC_ATOP
        blendModeEquals(blendMode, 10) -> PorterDuff.Mode.DST_ATOP
        blendModeEquals(blendMode, 11) -> PorterDuff.Mode.XOR
        blendModeEquals(blendMode, 12) -> PorterDuff.Mode.ADD
        blendModeEquals(blendMode, 14) -> PorterDuff.Mode.SCREEN
        blendModeEquals(blendMode, 15) -> PorterDuff.Mode.OVERLAY
        blendModeEquals(blendMode, 16) -> PorterDuff.Mode.DARKEN
        blendModeEquals(blendMode, 17) -> PorterDuff.Mode.LIGHTEN
        blendModeEquals(blendMode, 13) -> PorterDuff.Mode.MULTIPLY
        else -> PorterDuff.Mode.SRC_OVER
    }

    fun tileModeToString(tileMode: Int): String =
        if (tileModeEquals(tileMode, 0)) "Clamp"
        else if (tileModeEquals(tileMode, 1)) "Repeated"
        else if (tileModeEquals(tileMode, 2)) "Mirror"
        else if (tileModeEquals(tileMode, 3)) "Decal"
        else "Unknown"

    // Applies a translation by (x, y) to a column-major 4x4 matrix
    fun translate(fs: FloatArray, x: Float, y: Float) {
        // The new fourth column is the matrix applied to (x, y, 0, 1); for an identity matrix and
        // x = 2, y = 3 this gives fs[12] = 2 and fs[13] = 3.
        val m12 = fs[8] * 0.0f + (fs[4] * y + fs[0] * x) + fs[12]
        val m13 = fs[9] * 0.0f + (fs[5] * y + fs[1] * x) + fs[13]
        val m14 = fs[10] * 0.0f + (fs[6] * y + fs[2] * x) + fs[14]
        val m15 = fs[11] * 0.0f + (fs[7] * y + fs[3] * x) + fs[15]
        fs[12] = m12
        fs[13] = m13
        fs[14] = m14
        fs[15] = m15
    }

    /**
     * With no stops, at least two colors are required; with stops, the two lists must be the same
     * length, even if that length is 0 or 1.
     */
    fun validateColorStops(colors: List<*>, colorStops: List<*>?) {
        if (colorStops == null) {
            if (colors.size < 2) {
                throw IllegalArgumentException("colors must have length of at least 2 if colorStops is omitted.")
            }
        } else if (colors.size != colorStops.size) {
            throw IllegalArgumentException("colors and colorStops arguments must have equal length.")
        }
    }

    /**
     * Each channel is range-checked against the color space's own bounds, and alpha against 0 to
     * 1; any value outside these bounds ends in the IllegalArgumentException below.
     */
    fun color(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpec): Long {
        val minRed = colorSpace.minValue(0)
        if (red <= colorSpace.maxValue(0) && minRed <= red) {
            val minGreen = colorSpace.minValue(1)
            if (green <= colorSpace.maxValue(1) && minGreen <= green) {
                val minBlue = colorSpace.minValue(2)
                if (blue <= colorSpace.maxValue(2) && minBlue <= blue && 0.0f <= alpha && alpha <= 1.0f) {
                    if (colorSpace.isSrgb()) {
                        // sRGB colors keep 8-bit ARGB in the upper 32 bits
                        val argb = ((red * 255.0f + 0.5f).toInt() shl 16) or ((alpha * 255.0f + 0.5f).toInt() shl 24) or
                            ((green * 255.0f + 0.5f).toInt() shl 8) or (blue * 255.0f + 0.5f).toInt()
                        // Masking before the shift stops sign extension; for example, opaque red
                        // (1, 0, 0, 1) gives argb 0xFFFF0000 and the result 0xFFFF000000000000.
                        return (argb.toLong() and 0xffffffffL) shl 32
                    }
                    // The upper 32 bits of model hold the component count, and only
                    // three-component spaces fit the packing below.
                    require((colorSpace.model shr 32).toInt() == 3) { "Color only works with ColorSpaces with 3 components" }
                    val id = colorSpace.id
                    require(id != -1) { "Unknown color space, please use a color space in ColorSpaces" }
                    val redHalf = HalfFloats.toHalfBits(red)
                    val greenHalf = HalfFloats.toHalfBits(green)
                    val blueHalf = HalfFloats.toHalfBits(blue)
                    // Alpha is scaled to 10 bits with rounding; for example, 0.5 gives 0.5 * 1023
                    // + 0.5 = 512.
                    val alphaBits = (Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f).toInt()
                    // Other spaces pack half-float channels, a 10-bit alpha and the 6-bit color space id
                    return ((greenHalf.toLong() and 0xffffL) shl 32) or ((redHalf.toLong() and 0xffffL) shl 48) or
                        ((blueHalf.toLong() and 0xffffL) shl 16) or ((alphaBits.toLong() and 0x3ffL) shl 6) or
                        (id.toLong() and 0x3fL)
                }
            }
        }
        val message = "red = " + red + ", green = " + green + ", blue = " + blue + ", alpha = " + alpha +
            " outside the range for " + colorSpace
        throw IllegalArgumentException(message)
    }

    /**
     * The sign extension from toLong is shifted out, so negative ARGB ints give the same result as
     * colorFromArgbLong.
     */
    fun colorFromArgb(argb: Int): Long = argb.toLong() shl 32

    fun colorFromArgbLong(argb: Long): Long = (argb and 0xffffffffL) shl 32

    /**
     * Each channel is masked to 8 bits and alpha is forced to 0xff; for example, rgb(255, 128, 0)
     * packs 0xFFFF8000 into the upper half.
     */
    fun rgb(red: Int, green: Int, blue: Int): Long =
        colorFromArgb(((red and 0xff) shl 16) or 0xff000000.toInt() or ((green and 0xff) shl 8) or (blue and 0xff))

    fun identityMatrix4() = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)
    /**
     * a occupies the high 32 bits and b the low 32; masking b keeps its sign bit from spreading
     * into a's half.
     */
    fun packFloatPair(a: Float, b: Float): Long = (b.toRawBits().toLong() and 0xffffffffL) or (a.toRawBits().toLong() shl 32)

    /**
     * fm needs 16 slots; getValues fills only the first nine with the row-major 3x3 matrix. All
     * nine are read into locals first because the writes below overwrite slots that are still to
     * be read. The result places the 3x3 values in a column-major 4x4 with an identity z row and
     * column.
     */
    fun fillColumnMajor4x4(fm: FloatArray, matrix: Matrix) {
        matrix.getValues(fm)
        val sx = fm[0]; val skx = fm[1]; val tx = fm[2]; val ky = fm[3]; val sy = fm[4]
        val ty = fm[5]; val px = fm[6]; val py = fm[7]; val p = fm[8]
        fm[0] = sx; fm[1] = ky; fm[2] = 0f; fm[3] = px; fm[4] = skx; fm[5] = sy
        fm[6] = 0f; fm[7] = py; fm[8] = 0f; fm[9] = 0f; fm[10] = 1f; fm[11] = 0f
        fm[12] = tx; fm[13] = ty; fm[14] = 0f; fm[15] = p
    }

    fun newPaint() = ChannelController(Paint(7))
    fun newPath() = ComposedModifierElement(Path())

    fun enableZ(canvas: Canvas, enable: Boolean) {
        val sdk = Build.VERSION.SDK_INT
        // From API 29 a helper handles this; older levels need the reflective barrier calls below.
        if (sdk >= 29) {
            CanvasZOrderHelper.enableZ(canvas, enable)
        } else {
            if (!barriersInitialized) {
                try {
                    // On API 28 the barrier methods are reached by calling getDeclaredMethod
                    // itself through reflection rather than directly.
                    if (sdk == 28) {
                        // On API 28 the hidden barrier methods are looked up through a reflective getDeclaredMethod
                        val declaredMethod = Class::class.java.getDeclaredMethod("getDeclaredMethod", String::class.java, arrayOf<Class<*>>()::class.java)
                        reorderBarrierMethod = declaredMethod.invoke(Canvas::class.java, "insertReorderBarrier", arrayOf<Class<*>>()) as Method?
                        inorderBarrierMethod = declaredMethod.invoke(Canvas::class.java, "insertInorderBarrier", arrayOf<Class<*>>()) as Method?
                    } else {
                        reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    // The barrier methods are not public, so they must be made accessible before
                    // invoke.
                    reorderBarrierMethod?.isAccessible = true
                    inorderBarrierMethod?.isAccessible = true
                } catch (_: IllegalAccessException) {
                } catch (_: InvocationTargetException) {
                } catch (_: NoSuchMethodException) {
                }
                barriersInitialized = true
            }
            try {
                // Enabling inserts a reorder barrier and disabling an inorder barrier; a null
                // method, left by a failed lookup, makes the call a no-op.
                if (enable) reorderBarrierMethod?.invoke(canvas)
                if (!enable) inorderBarrierMethod?.invoke(canvas)
            } catch (_: IllegalAccessException) {
            } catch (_: InvocationTargetException) {
            }
        }
    }

    /**
     * This and the following helpers compare raw int codes for equality, and serve as the matching
     * step in the code-to-enum conversions.
     */
    fun blendModeEquals(a: Int, b: Int): Boolean = a == b

    fun codesEqual(a: Int, b: Int): Boolean = a == b

    fun kindsEqual(a: Int, b: Int): Boolean = a == b

    fun bitmapConfigEquals(a: Int, b: Int): Boolean = a == b

    fun stylesEqual(a: Int, b: Int): Boolean = a == b

    fun typesEqual(a: Int, b: Int): Boolean = a == b

    fun tileModeEquals(a: Int, b: Int): Boolean = a == b

    /**
     * Rejects non-RGB spaces, linearizes each channel with the space's transfer function, then
     * weights the channels 0.2126, 0.7152 and 0.0722. These weights sum to 1, so equal linear
     * channels v give v, and the result is clamped to 0..1.
     */
    fun luminance(color: Long): Float {
        val colorSpace = ColorTokens.colorSpaceOf(color)
        require(ColorModels.sameModel(colorSpace.model, ColorModels.RGB)) {
            "The specified color must be encoded in an RGB color space. The supplied color space is " +
                ColorModels.describe(colorSpace.model)
        }
        val eotf = (colorSpace as RgbColorSpec).transferFunction
        val red = eotf.evaluate(ColorTokens.red(color).toDouble())
        val green = eotf.evaluate(ColorTokens.green(color).toDouble())
        val luminance = (eotf.evaluate(ColorTokens.blue(color).toDouble()) * 0.0722 + (green * 0.7152 + red * 0.2126)).toFloat()
        return if (luminance <= 0.0f) 0.0f else if (luminance >= 1.0f) 1.0f else luminance
    }

    /**
     * Returns null for null input; any element that is not a Number throws ClassCastException.
     */
    fun toFloatArray(numbers: List<*>?, other: List<*>?): FloatArray? {
        if (numbers == null) return null
        val result = FloatArray(numbers.size)
        var i = 0
        for (value in numbers) {
            result[i] = (value as Number).toFloat()
            i++
        }
        return result
    }

    // Maps a packed point through a column-major 4x4 matrix with perspective divide
    fun mapPoint(fs: FloatArray, point: Long): Long {
        val x = Offsets.x(point)
        val y = Offsets.y(point)
        // w is the point's fourth homogeneous coordinate; when it is 0 the scale becomes infinite,
        // and forcing the scale to 0 maps the point to (0, 0) instead of infinity.
        var scale = 1 / (fs[7] * y + fs[3] * x + fs[15])
        if (scale.isInfinite() || scale.isNaN()) {
            scale = 0.0f
        }
        return OffsetPacking.pack((fs[4] * y + fs[0] * x + fs[12]) * scale, (fs[5] * y + fs[1] * x + fs[13]) * scale)
    }

    /**
     * All four corners are mapped because a rotation or perspective can move any corner to an
     * extreme; the rect becomes the axis-aligned box around them.
     */
    fun mapRect(fs: FloatArray, rect: MutableBounds) {
        val topLeft = mapPoint(fs, OffsetPacking.pack(rect.left, rect.top))
        val bottomLeft = mapPoint(fs, OffsetPacking.pack(rect.left, rect.bottom))
        val topRight = mapPoint(fs, OffsetPacking.pack(rect.right, rect.top))
        val bottomRight = mapPoint(fs, OffsetPacking.pack(rect.right, rect.bottom))
        rect.left = Math.min(Math.min(Offsets.x(topLeft), Offsets.x(bottomLeft)), Math.min(Offsets.x(topRight), Offsets.x(bottomRight)))
        rect.top = Math.min(Math.min(Offsets.y(topLeft), Offsets.y(bottomLeft)), Math.min(Offsets.y(topRight), Offsets.y(bottomRight)))
        rect.right = Math.max(Math.max(Offsets.x(topLeft), Offsets.x(bottomLeft)), Math.max(Offsets.x(topRight), Offsets.x(bottomRight)))
        rect.bottom = Math.max(Math.max(Offsets.y(topLeft), Offsets.y(bottomLeft)), Math.max(Offsets.y(topRight), Offsets.y(bottomRight)))
    }

    fun resetToIdentity(fs: FloatArray) {
        for (row in 0 until 4) {
            for (column in 0 until 4) {
                // Every one of the 16 entries is written, so earlier contents never leak through;
                // index column * 4 + row is the column-major slot.
                fs[column * 4 + row] = if (row == column) 1.0f else 0.0f
            }
        }
    }

    /**
     * Unlike toPorterDuffMode, code 12 maps to PLUS, 13 to MODULATE and 24 to MULTIPLY; codes
     * outside 0 to 28 fall back to SRC_OVER.
     */
    fun toBlendMode(blendMode: Int): BlendMode = when {
        blendModeEquals(blendMode, 0) -> BlendMode.CLEAR
        blendModeEquals(blendMode, 1) -> BlendMode.SRC
        blendModeEquals(blendMode, 2) -> BlendMode.DST
        blendModeEquals(blendMode, 3) -> BlendMode.SRC_OVER
        blendModeEquals(blendMode, 4) -> BlendMode.DST_OVER
        blendModeEquals(blendMode, 5) -> BlendMode.SRC_IN
        blendModeEquals(blendMode, 6) -> BlendMode.DST_IN
        blendModeEquals(blendMode, 7) -> BlendMode.SRC_OUT
        blendModeEquals(blendMode, 8) -> BlendMode.DST_OUT
        blendModeEquals(blendMode, 9) -> BlendMode.SRC_ATOP
        blendModeEquals(blendMode, 10) -> BlendMode.DST_ATOP
        blendModeEquals(blendMode, 11) -> BlendMode.XOR
        blendModeEquals(blendMode, 12) -> BlendMode.PLUS
        blendModeEquals(blendMode, 13) -> BlendMode.MODULATE
        blendModeEquals(blendMode, 14) -> BlendMode.SCREEN
        blendModeEquals(blendMode, 15) -> BlendMode.OVERLAY
        blendModeEquals(blendMode, 16) -> BlendMode.DARKEN
        blendModeEquals(blendMode, 17) -> BlendMode.LIGHTEN
        blendModeEquals(blendMode, 18) -> BlendMode.COLOR_DODGE
        blendModeEquals(blendMode, 19) -> BlendMode.COLOR_BURN
        blendModeEquals(blendMode, 20) -> BlendMode.HARD_LIGHT
        blendModeEquals(blendMode, 21) -> BlendMode.SOFT_LIGHT
        blendModeEquals(blendMode, 22) -> BlendMode.DIFFERENCE
        blendModeEquals(blendMode, 23) -> BlendMode.EXCLUSION
        blendModeEquals(blendMode, 24) -> BlendMode.MULTIPLY
        blendModeEquals(blendMode, 25) -> BlendMode.HUE
        blendModeEquals(blendMode, 26) -> BlendMode.SATURATION
        blendModeEquals(blendMode, 27) -> BlendMode.COLOR
        blendModeEquals(blendMode, 28) -> BlendMode.LUMINOSITY
        else -> BlendMode.SRC_OVER
    }

    fun toTileMode(tileMode: Int): Shader.TileMode = when {
        tileModeEquals(tileMode, 0) -> Shader.TileMode.CLAMP
        tileModeEquals(tileMode, 1) -> Shader.TileMode.REPEAT
        tileModeEquals(tileMode, 2) -> Shader.TileMode.MIRROR
        // Decal exists only from API 31; older levels get CLAMP instead.
        tileModeEquals(tileMode, 3) -> if (Build.VERSION.SDK_INT >= 31) TileModeDecalHelper.decal() else Shader.TileMode.CLAMP
        else -> Shader.TileMode.CLAMP
    }

    /**
     * The color is converted to sRGB first, so its upper 32 bits hold 8-bit ARGB, as in the sRGB
     * branch of color.
     */
    fun toArgb(color: Long): Int = (ColorTokens.convert(color, KnownColorSpaces.srgb) ushr 32).toInt()

    /**
     * Unknown codes fall back to ARGB_8888.
     */
    fun toBitmapConfig(config: Int): Bitmap.Config = when {
        bitmapConfigEquals(config, 0) -> Bitmap.Config.ARGB_8888
        bitmapConfigEquals(config, 1) -> Bitmap.Config.ALPHA_8
        bitmapConfigEquals(config, 2) -> Bitmap.Config.RGB_565
        bitmapConfigEquals(config, 3) -> Bitmap.Config.RGBA_F16
        bitmapConfigEquals(config, 4) -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}
