package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import colorutil.ContextColors
import com.welnevo.xmartplace.R
import fonts.ColorRole
import fonts.ThemeStyles
import helpers.TextStyleProvider
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.text.TextStyle

/** The app has one light scheme; darkTheme is accepted from the sheets that pass it and changes nothing. */
@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    // One style serves every slot: white, 12 sp, built on the shared styles family.
    val textStyle = TextStyle(color = ColorPalette.white, fontSize = 12.sp, fontFamily = styles)
    // The primary container and the background resolve to R.color.primary; content drawn on the
    // container uses white for contrast.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = ColorPalette.white,
            primaryContainer = ContextColors.getColor(LocalContext.current, R.color.primary),
            onPrimaryContainer = ColorPalette.white,
            background = ContextColors.getColor(LocalContext.current, R.color.primary)
        ),
        typography = Typography(
            textStyle, textStyle, textStyle, textStyle, textStyle,
            textStyle, textStyle, textStyle, textStyle, textStyle,
            textStyle, textStyle, textStyle, textStyle, textStyle
        ),
        content = content
    )
}

/**
 * Entries come in pairs: a base style, then its "_special" twin marked with 1 and using the same
 * ColorRole. The last pair reuses R.font.style_border_special for the disabled role, so that
 * resource string backs both the outline and the disabled special entries.
 */
@JvmField
val styles = ThemeStyles(
    styles = listOf(
        TextStyleProvider(R.font.style_h1, content = ColorRole.primary),
        TextStyleProvider(
            R.font.style_h1_special,
            content = ColorRole.primary,
            1
        ),
        TextStyleProvider(R.font.style_h3, content = ColorRole.secondary),
        TextStyleProvider(
            R.font.style_h3_special,
            content = ColorRole.secondary,
            1
        ),
        TextStyleProvider(R.font.style_h4, content = ColorRole.tertiary),
        TextStyleProvider(
            R.font.style_h4_special,
            content = ColorRole.tertiary,
            1
        ),
        TextStyleProvider(R.font.style_h5, content = ColorRole.tertiary),
        TextStyleProvider(
            R.font.style_h5_special,
            content = ColorRole.tertiary,
            1
        ),
        TextStyleProvider(R.font.style_h6, content = ColorRole.surface),
        TextStyleProvider(
            R.font.style_h6_special,
            content = ColorRole.surface,
            1
        ),
        TextStyleProvider(R.font.style_body_text, content = ColorRole.background),
        TextStyleProvider(
            R.font.style_body_text_special,
            content = ColorRole.background,
            1
        ),
        TextStyleProvider(R.font.style_error, content = ColorRole.error),
        TextStyleProvider(
            R.font.style_error_special,
            content = ColorRole.error,
            1
        ),
        TextStyleProvider(R.font.style_content_text, content = ColorRole.onSurface),
        TextStyleProvider(
            R.font.style_content_text_special,
            content = ColorRole.onSurface,
            1
        ),
        TextStyleProvider(R.font.style_border, content = ColorRole.outline),
        TextStyleProvider(
            R.font.style_border_special,
            content = ColorRole.outline,
            1
        ),
        TextStyleProvider(R.font.style_disabled, content = ColorRole.disabled),
        TextStyleProvider(
            R.font.style_border_special,
            content = ColorRole.disabled,
            1
        )
    )
)
