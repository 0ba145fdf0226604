/*
 * Maps each ButtonState to a LinkIconSpec that pairs ButtonColors with a base button style, and
 * the ButtonStyle overrides read from that mapping. colors takes the spec for the requested state,
 * while size and alignment are always read from the ENABLE spec, so they do not vary by state.
 * Every state shares the outline color for the surface and the third slot. States differ in their
 * text colors, in FOCUS's shadow in the second slot, and in DISABLE's true flag on the base style.
 */
package app.linkicon

import app.button.ButtonAlignment
import app.button.ButtonColors
import app.button.ButtonSize
import app.button.ButtonState
import app.button.ButtonSurface
import app.button.PrimaryButtonStyle
import app.button.PrimaryInvertedButtonStyle
import app.theme2.OutlineColors
import app.theme2.ShadowColors
import app.theme2.TextColors
import app.ui2.ui.ButtonStyle
import app.unit.ScreenDensity

/**
 * Button style for an icon-only link. Only isInverted affects the resolved spec; orientation,
 * startIcon and endIcon are not read by resolveStyle (the link's row draws the icons).
 */
internal data class LinkIcon(
    val disabled: Boolean = false,
    val startIcon: Int? = null,
    val endIcon: Int? = null,
    val orientation: Orientation = Orientation.HORIZONTAL,
    val isInverted: Boolean = false,
) : ButtonStyle() {

    /**
     * Builds a new spec on every call and keeps only its colors, so the state passed in is what
     * picks the palette.
     */
    override fun colors(state: ButtonState, density: ScreenDensity): ButtonColors = resolveStyle(state).colors

    /**
     * Taken from the enabled spec, so this is the size reported by PrimaryButtonStyle(ICON,
     * MEDIUM, false) or by a default PrimaryInvertedButtonStyle, whatever the current state.
     */
    override fun buttonSize(): ButtonSize = resolveStyle(ButtonState.ENABLE).style.buttonSize()

    /**
     * Also read from the enabled spec, so alignment follows the same base style as buttonSize.
     */
    override fun buttonType(): ButtonAlignment = resolveStyle(ButtonState.ENABLE).style.buttonType()

    /**
     * Reports the constructor flag only; the DISABLE palette appears only when a caller passes
     * ButtonState.DISABLE to colors or resolveStyle.
     */
    override fun isDisabled(): Boolean = disabled

    /**
     * The when has no else branch, so every ButtonState must be covered, and a new constant will
     * not compile until it gets a branch. Example: isInverted false with ENABLE gives
     * primaryTextColor in both text slots and PrimaryButtonStyle(ICON, MEDIUM, false); isInverted
     * true gives disabledTextColor and PrimaryInvertedButtonStyle().
     */
    fun resolveStyle(state: ButtonState): LinkIconSpec {
        return when (state) {
            // Inverted enabled text uses disabledTextColor, which differs from the linkTextColor
            // used by HOVER, ACTIVE and FOCUS.
            ButtonState.ENABLE -> LinkIconSpec(
                ButtonColors(
                    ButtonSurface(OutlineColors.outlineColor),
                    OutlineColors.outlineColor,
                    OutlineColors.outlineColor,
                    if (isInverted) TextColors.disabledTextColor else TextColors.primaryTextColor,
                    if (isInverted) TextColors.disabledTextColor else TextColors.primaryTextColor,
                ),
                if (isInverted) {
                    PrimaryInvertedButtonStyle()
                } else {
                    PrimaryButtonStyle(ButtonAlignment.ICON, ButtonSize.MEDIUM, false)
                },
            )

            // Hover (pressed look) and active (focused look) resolve to identical specs; changing one without the other makes
            // focus and press look different.
            ButtonState.HOVER -> LinkIconSpec(
                ButtonColors(
                    ButtonSurface(OutlineColors.outlineColor),
                    OutlineColors.outlineColor,
                    OutlineColors.outlineColor,
                    if (isInverted) TextColors.linkTextColor else TextColors.secondaryTextColor,
                    if (isInverted) TextColors.linkTextColor else TextColors.secondaryTextColor,
                ),
                if (isInverted) {
                    PrimaryInvertedButtonStyle()
                } else {
                    PrimaryButtonStyle(ButtonAlignment.ICON, ButtonSize.MEDIUM, false)
                },
            )

            ButtonState.ACTIVE -> LinkIconSpec(
                ButtonColors(
                    ButtonSurface(OutlineColors.outlineColor),
                    OutlineColors.outlineColor,
                    OutlineColors.outlineColor,
                    if (isInverted) TextColors.linkTextColor else TextColors.secondaryTextColor,
                    if (isInverted) TextColors.linkTextColor else TextColors.secondaryTextColor,
                ),
                if (isInverted) {
                    PrimaryInvertedButtonStyle()
                } else {
                    PrimaryButtonStyle(ButtonAlignment.ICON, ButtonSize.MEDIUM, false)
                },
            )

            // The focus color (shadow in the second slot) and style here do not depend on isDisabled; the state passed in
            // decides which branch applies.
            ButtonState.FOCUS -> LinkIconSpec(
                ButtonColors(
                    ButtonSurface(OutlineColors.outlineColor),
                    ShadowColors.shadowColor,
                    OutlineColors.outlineColor,
                    if (isInverted) TextColors.linkTextColor else TextColors.secondaryTextColor,
                    if (isInverted) TextColors.linkTextColor else TextColors.secondaryTextColor,
                ),
                if (isInverted) {
                    PrimaryInvertedButtonStyle()
                } else {
                    PrimaryButtonStyle(ButtonAlignment.ICON, ButtonSize.MEDIUM, false)
                },
            )

            // This is the only branch passing true as the base style's last argument; text drops
            // to hintTextColor, or to inverseTextColor when inverted.
            ButtonState.DISABLE -> LinkIconSpec(
                ButtonColors(
                    ButtonSurface(OutlineColors.outlineColor),
                    OutlineColors.outlineColor,
                    OutlineColors.outlineColor,
                    if (isInverted) TextColors.inverseTextColor else TextColors.hintTextColor,
                    if (isInverted) TextColors.inverseTextColor else TextColors.hintTextColor,
                ),
                if (isInverted) {
                    PrimaryInvertedButtonStyle(true)
                } else {
                    PrimaryButtonStyle(ButtonAlignment.ICON, ButtonSize.MEDIUM, true)
                },
            )
        }
    }
}
