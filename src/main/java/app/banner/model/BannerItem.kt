/*
 * Defines a sealed banner model whose subclasses each expose a link, an optional button, optional
 * text fields, an image, a BannerType and an enabled flag. The companion maps each ButtonState to
 * a ButtonColors set drawn from the theme color objects. Because the class is sealed, a when over
 * BannerItem can list its subclasses without an else branch.
 */
package app.banner.model

import app.animation2.ImageDataSource
import app.theme2.ButtonColors as ThemeButtonColors
import app.theme2.TextColors

sealed class BannerItem {
    abstract val link: LinkCardThumbnail?
    abstract val button: ButtonCardThumbnail?
    abstract val body: String?
    abstract val details: String?
    abstract val title: String?
    abstract val image: ImageDataSource
    abstract val type: BannerType
    abstract val isEnabled: Boolean

    companion object {

        /**
         * The when has no else branch, so it must cover every ButtonState value. ENABLED and
         * CONTAINED_DISABLED share the buttonTextColor background, while the two OUT variants use
         * buttonBorderColor and differ only in their pressed background and border, which come
         * from outline or shadow colors.
         */
        fun dimensionsFor(state: ButtonState) = when (state) {
            ButtonState.ENABLED -> ButtonColors(
                background = ThemeButtonColors.buttonTextColor,
                backgroundPressed = app.theme2.OutlineColors.outlineColor,
                border = ThemeButtonColors.buttonTextColor,
                contentColor = TextColors.primaryTextColor,
                contentColorPressed = TextColors.secondaryTextColor,
                iconColor = TextColors.secondaryTextColor,
            )

            ButtonState.OUT -> ButtonColors(
                background = ThemeButtonColors.buttonBorderColor,
                backgroundPressed =app.theme2.OutlineColors.outlineColor,
                border = app.theme2.OutlineColors.outlineColor,
                contentColor = TextColors.primaryTextColor,
                contentColorPressed = TextColors.secondaryTextColor,
                iconColor = TextColors.primaryTextColor,
            )

            ButtonState.OUT_SHADOWED -> ButtonColors(
                background = ThemeButtonColors.buttonBorderColor,
                backgroundPressed =app.theme2.ShadowColors.shadowColor,
                border = app.theme2.ShadowColors.shadowAccentColor,
                contentColor = TextColors.primaryTextColor,
                contentColorPressed = TextColors.secondaryTextColor,
                iconColor = TextColors.primaryTextColor,
            )

            // Background, pressed background and border all stay buttonTextColor, and content,
            // pressed content and icon all use disabledTextColor, so pressing gives no visual
            // change.
            ButtonState.CONTAINED_DISABLED -> ButtonColors(
                background = ThemeButtonColors.buttonTextColor,
                backgroundPressed =ThemeButtonColors.buttonTextColor,
                border = ThemeButtonColors.buttonTextColor,
                contentColor = TextColors.disabledTextColor,
                contentColorPressed = TextColors.disabledTextColor,
                iconColor = TextColors.disabledTextColor,
            )
        }
    }
}
