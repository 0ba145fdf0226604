/*
 * Holds fixed Compose colors for the button states and builds the highlight state's radial
 * gradient from a Density. Only the gradient's radius goes through the density. At density 2.0 its
 * 407.29 dp becomes 814.58 px, while the center offset is passed as raw pixels.
 */
package app.theme2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Colors of the button styles, one set per state (enabled, highlight, active, focused, disabled).
 */
object ButtonDimens {
    /**
     * focusedBackground, invertedContent, secondaryContent and secondaryFocusedContent hold this
     * same value, and the gradient's first stop repeats it as its own literal, so a restyle has to
     * change each of them.
     */
    val primaryBackground = Color(0xFF047DBA)
    val primaryContent = Color(0xFFFFFFFF)
    val highlightContent = Color(0xFF0B1F33)
    val activeBackground = Color(0xFF035E8C)
    val activeContent = Color(0xFFFFFFFF)
    val focusedBackground = Color(0xFF047DBA)
    val focusedContent = Color(0xFFFFFFFF)
    val disabledBackground = Color(0xFFD5DBE1)
    val disabledContent = Color(0xFF7A8794)
    val invertedBackground = Color(0xFFFFFFFF)
    val invertedContent = Color(0xFF047DBA)
    val secondaryBackground = Color(0xFFFFFFFF)
    val secondaryContent = Color(0xFF047DBA)
    val secondaryHighlightBackground = Color(0xFFE3F2FA)
    val secondaryHighlightContent = Color(0xFF035E8C)
    val secondaryActiveBackground = Color(0xFFC4E4F5)
    val secondaryActiveContent = Color(0xFF035E8C)
    val secondaryFocusedBackground = Color(0xFFFFFFFF)
    val secondaryFocusedContent = Color(0xFF047DBA)
    val highlightOutline = Color(0xFF90FFBB)
    val focusOuterBorder = Color(0xFF0B1F33)
    val focusInnerBorder = Color(0xFFFFFFFF)

    /** The highlight state's radial gradient; its radius is given in dp. */
    fun highlightBrush(density: Density): Brush = Brush.radialGradient(
        colors = listOf(Color(0xFF047DBA), Color(0xFF90FFBB)),
        center = Offset(82.74f, 91.67f),
        radius = with(density) { 407.29f.dp.toPx() },
    )
}
