/*
 * Gives the Compose screens fixed Dp values, most of them under several names, and every property
 * is a plain val that never changes at run time. Names do not order the values: spaceExtraLarge is
 * 24 dp, spacingXl 20 dp and spacingExtraLarge 32 dp, so pick a name by its number. Each alias is
 * its own property, so changing one leaves the others that share its value as they were.
 */
package app.theme2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing scale of the Compose screens (3xs 2dp, xs 4, s 8, m 12, l 16, xl 20, 2xl 24, 3xl 32,
 * 4xl 40), under the names the screens read.
 */
object Dimens2 {
    val defaultStrokeWidth: Dp = 1.dp
    val spacing3xs: Dp = 2.dp
    val spaceExtraSmall: Dp = 4.dp
    val spaceSmall: Dp = 8.dp
    val spaceMedium: Dp = 12.dp
    val spaceLarge: Dp = 16.dp
    val spaceExtraLarge: Dp = 24.dp
    val spacingXs: Dp = 4.dp
    val BUTTON_GAP: Dp = 8.dp
    val Padding_Small: Dp = 8.dp
    val buttonSpacing: Dp = 8.dp
    val compact: Dp = 8.dp
    val contentSpacing: Dp = 8.dp
    val dimen_8dp: Dp = 8.dp
    val gap: Dp = 8.dp
    val iconTextSpacing: Dp = 8.dp
    val inset: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val linkPadding: Dp = 8.dp
    val smallSpacing: Dp = 8.dp
    val spaceDelete: Dp = 8.dp
    val spacing: Dp = 8.dp
    val spacingS: Dp = 8.dp
    val spacingSmall: Dp = 8.dp
    val spacingVertical: Dp = 8.dp
    val topPaddingSecondary: Dp = 8.dp
    val vertical: Dp = 8.dp
    val verticalSpacing: Dp = 8.dp
    val m: Dp = 12.dp
    val margin: Dp = 12.dp
    val spacingM: Dp = 12.dp
    val spacingMedium: Dp = 12.dp
    val TOP_GAP: Dp = 16.dp
    val buttonPadding: Dp = 16.dp
    val buttonTopPadding: Dp = 16.dp
    val buttonTopSpacing: Dp = 16.dp
    val buttonVerticalPadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val defaultPadding: Dp = 16.dp
    val defaultSpacing: Dp = 16.dp
    val dimen_16dp: Dp = 16.dp
    val horizontal: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val linkTopPadding: Dp = 16.dp
    val padding: Dp = 16.dp
    val paddingTop: Dp = 16.dp
    val screenHorizontalPadding: Dp = 16.dp
    val screenMargin: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val sectionPadding: Dp = 16.dp
    val spaceSave: Dp = 16.dp
    val spacingHorizontal: Dp = 16.dp
    val spacingL: Dp = 16.dp
    val standard: Dp = 16.dp
    val textEndPadding: Dp = 16.dp
    val titleTopPadding: Dp = 16.dp
    val topPadding: Dp = 16.dp
    val topPaddingPrimary: Dp = 16.dp
    val verticalPadding: Dp = 16.dp
    val spacingXl: Dp = 20.dp
    val BOTTOM_GAP: Dp = 24.dp
    val IconBottomPadding: Dp = 24.dp
    val bottomPadding: Dp = 24.dp
    val bottomSpacing: Dp = 24.dp
    val buttonBottomPadding: Dp = 24.dp
    val largeSpacing: Dp = 24.dp
    val paddingBottom: Dp = 24.dp
    val sectionBottomPadding: Dp = 24.dp
    val sectionTopPadding: Dp = 24.dp
    val spaceInit: Dp = 24.dp
    val spacing2xl: Dp = 24.dp
    val spacingBottom: Dp = 24.dp
    val spacingLarge: Dp = 24.dp
    val titleBottomPadding: Dp = 24.dp
    val wide: Dp = 24.dp
    val Padding_Button_XLarge: Dp = 32.dp
    val spacing3xl: Dp = 32.dp
    val spacingExtraLarge: Dp = 32.dp
    val tall: Dp = 32.dp
    val spacing4xl: Dp = 40.dp

    /**
     * Button sizes: each height step from small to large adds 8 dp (32, 40, 48), and each matching
     * padding step adds 4 dp (8, 12, 16). buttonOuterPadding is zero, so whatever uses it gets no
     * outer space.
     */
    val buttonOuterPadding: Dp = 0.dp
    val buttonHeightSmall: Dp = 32.dp
    val buttonHeightMedium: Dp = 40.dp
    val buttonHeightLarge: Dp = 48.dp
    val buttonPaddingSmall: Dp = 8.dp
    val buttonPaddingMedium: Dp = 12.dp
    val buttonPaddingLarge: Dp = 16.dp
    val iconStandard: Dp = 24.dp
    /**
     * iconContainer, at 88 dp, sits outside the spacing scale, which tops out at 40 dp.
     */
    val iconContainer: Dp = 88.dp
    val buttonBorder: Dp = 1.dp
    val buttonCorner: Dp = 8.dp
    // The same scale under the names the other screens read it by
    val small: Dp = 8.dp
    val smallSpace: Dp = 8.dp
    val space8dp: Dp = 8.dp
    /**
     * The JVM getter of SpacingSmall would be getSpacingSmall, the same as spacingSmall's, and the
     * two would clash. This JvmName renames it, so Java calls getSpacingSmallCapital() while
     * Kotlin still reads SpacingSmall.
     */
    @get:JvmName("getSpacingSmallCapital")
    val SpacingSmall: Dp = 8.dp
    val titleSpacing: Dp = 8.dp
    val gutterSmall: Dp = 8.dp
    /**
     * Renamed getter for the same reason, since spacingMedium already owns getSpacingMedium.
     */
    @get:JvmName("getSpacingMediumCapital")
    val SpacingMedium: Dp = 12.dp
    val space16dp: Dp = 16.dp
    val cardPadding: Dp = 16.dp
    val gutter: Dp = 16.dp
    val CONTENT_PADDING: Dp = 16.dp
    val CONTENT_HORIZONTAL_PADDING: Dp = 16.dp
    val HeroNumberCardMarginHorizontalPadding: Dp = 16.dp
    val HEADER_BOTTOM: Dp = 16.dp
    val LESS_EXTRA_LARGE_SIZE: Dp = 20.dp
    /**
     * Renamed getter as above, since spacingLarge owns getSpacingLarge; both are 24 dp, while
     * spacingL is 16 dp.
     */
    @get:JvmName("getSpacingLargeCapital")
    val SpacingLarge: Dp = 24.dp
    val gutterLarge: Dp = 24.dp
    val titleTopSpacing: Dp = 24.dp
    val HEADER_TOP: Dp = 24.dp
    val BIG_CONTENT_HORIZONTAL_PADDING: Dp = 24.dp
    val XXL: Dp = 24.dp
}
