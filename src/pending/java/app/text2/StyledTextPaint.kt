/*
 * Anti-aliased TextPaint that remembers the last draw style, shadow and text decoration, so each
 * of those setters changes the Android paint only when the value differs and ignores null. Brush
 * and style changes go through paintDelegate, a ChannelController built around this paint that
 * exposes it as target.
 */
package app.text2

import android.graphics.Paint
import android.text.TextPaint
import drawing.DrawStyle
import drawing.FillStyle
import drawing.StrokeStyle
import androidx.compose.ui.geometry.Offset
import geometry.ScrollOffsetValue
import graphics.brush.BrushSource
import app.graphics.brush.ColorTokens
import app.graphics.brush.ColorUtils
import graphics.NavGraph
import app.graphics.brush.Shader2
import app.graphics.brush.ShaderValue
import graphics.brush.TextDecorationValue
import messenger.ChannelController

/**
 * An extension to Android [TextPaint] which keeps the brush, [drawStyle], [shadow] and
 * [textDecoration] applied to the paint.
 */
class StyledTextPaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {
    init {
        this.density = density
    }

    @JvmField
    val paintDelegate: ChannelController = ChannelController(this)

    @JvmField
    var drawStyle: DrawStyle? = null

    @JvmField
    var shadow: NavGraph = NavGraph.NONE

    @JvmField
    var textDecoration: TextDecorationValue = TextDecorationValue.NONE

    /**
     * Sets a new brush and alpha on the Android paint.
     */
    fun setBrush(newBrush: BrushSource?, newAlpha: Long, newAlphaFloat: Float) {
        // An update happens for a ShaderValue with a specified value, or for a Shader2 whose
        // newAlpha is not UNSPECIFIED. Any other non-null brush leaves the paint untouched, while
        // null clears the shader.
        val updateRequired =
            (newBrush is ShaderValue && newBrush.value != ColorTokens.UNSPECIFIED) ||
                (newBrush is Shader2 && newAlpha != ScrollOffsetValue.UNSPECIFIED)

        if (updateRequired) {
            // A NaN alpha keeps the paint's current alpha, scaled from 0–255 to 0–1 (128 becomes
            // about 0.502); any other value is clamped, so 1.4 becomes 1.
            val outAlpha =
                if (newAlphaFloat.isNaN()) paintDelegate.target.alpha / 255f
                else newAlphaFloat.coerceIn(0f, 1f)
            // updateRequired is true only after a type check on newBrush, so it is non-null here.
            newBrush!!.applyTo(
                outAlpha,
                newAlpha,
                paintDelegate
            )
        } else if (newBrush == null) {
            paintDelegate.setShader2(null)
        }
    }

    /**
     * Sets the new [drawStyle] on the Android paint.
     */
    fun setDrawStyle(newDrawStyle: DrawStyle?) {
        if (newDrawStyle == null) return

        // An equal style changes nothing. A style that is neither FillStyle.DEFAULT nor a
        // StrokeStyle is still stored but changes no paint setting.
        if (drawStyle != newDrawStyle) {
            drawStyle = newDrawStyle
            // style 0 fills, style 1 strokes
            if (newDrawStyle == FillStyle.DEFAULT) {
                paintDelegate.setStyle2(0)
            } else if (newDrawStyle is StrokeStyle) {
                paintDelegate.setStyle2(1)
                paintDelegate.target.strokeWidth = newDrawStyle.width
                paintDelegate.target.strokeMiter = newDrawStyle.miter
                paintDelegate.setStrokeJoin2(newDrawStyle.join)
                paintDelegate.setStrokeCap2(newDrawStyle.cap)
                // The path effect is cleared on every stroke update.
                paintDelegate.target.pathEffect = null
            }
        }
    }

    /**
     * Sets the shadow set on text on the Android paint.
     */
    fun setShadow(newShadow: NavGraph?) {
        if (newShadow == null) {
            return
        }

        if (shadow != newShadow) {
            shadow = newShadow

            // NONE removes the shadow layer instead of drawing a blank one.
            if (shadow == NavGraph.NONE) {
                clearShadowLayer()
            } else {
                val radius = shadow.blurRadius
                // A zero radius becomes Float.MIN_VALUE, the smallest positive float, because
                // Android's setShadowLayer removes the shadow when the radius is 0.
                val radiusVal = if (radius == 0f) Float.MIN_VALUE else radius

                setShadowLayer(
                    radiusVal,
                    Offset.getX(shadow.offset),
                    Offset.getY(shadow.offset),
                    ColorUtils.toArgb(shadow.color)
                )
            }
        }
    }

    /**
     * Sets the [textDecoration] set on text on the Android paint.
     */
    fun setTextDecoration(newTextDecoration: TextDecorationValue?) {
        if (newTextDecoration == null) return
        if (textDecoration != newTextDecoration) {
            textDecoration = newTextDecoration
            // bit 1 marks underline, bit 2 marks line-through
            isUnderlineText = (textDecoration.mask or 1) == textDecoration.mask
            isStrikeThruText = (textDecoration.mask or 2) == textDecoration.mask
        }
    }
}
