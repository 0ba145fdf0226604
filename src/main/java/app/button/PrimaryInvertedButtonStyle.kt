/*
 * Defines an inverted primary style whose alignment is fixed at ICON and size at MEDIUM, so
 * disabled is its only state. colors maps ButtonState ordinals to the same tokens as
 * PrimaryButtonStyle except for ordinal 0, which uses the inverted background and content.
 * Equality depends on disabled alone. hashCode still folds in the fixed alignment and size, using
 * the same formula as SecondaryButtonStyle.
 */
package app.button

import app.theme2.ButtonDimens
import app.ui2.ui.ButtonStyle
import app.unit.ScreenDensity

public class PrimaryInvertedButtonStyle(public val disabled: Boolean) : ButtonStyle() {
  /**
   * The no-argument constructor gives an enabled style.
   */
  public constructor() : this(false)

  public override fun colors(state: ButtonState, density: ScreenDensity): ButtonColors {
    val ordinal: Int
    ordinal = state.ordinal
    // Ordinals 1 to 4 use the shared highlight, active, focused and disabled tokens. Any ordinal
    // past 4 throws NoWhenBranchMatchedException.
    return when (ordinal) {
      0 -> {
        val background = ButtonDimens.invertedBackground
        ButtonColors(ButtonIconRef(background), background, background, ButtonDimens.invertedContent,
          ButtonDimens.invertedContent)
      }
      1 -> {
        val surface = ButtonIconRef(ButtonDimens.highlightBrush(density))
        val outline = ButtonDimens.highlightOutline
        ButtonColors(surface, outline, outline, ButtonDimens.highlightContent, ButtonDimens.highlightContent)
      }
      2 -> {
        val background = ButtonDimens.activeBackground
        ButtonColors(ButtonIconRef(background), background, background, ButtonDimens.activeContent,
          ButtonDimens.activeContent)
      }
      3 -> {
        val background: ButtonIconRef = ButtonIconRef(ButtonDimens.focusedBackground)
        val firstBorder = ButtonDimens.focusOuterBorder
        ButtonColors(background, firstBorder, ButtonDimens.focusInnerBorder, ButtonDimens.focusedContent,
          ButtonDimens.focusedContent)
      }
      4 -> {
        val background = ButtonDimens.disabledBackground
        ButtonColors(ButtonIconRef(background), background, background, ButtonDimens.disabledContent,
          ButtonDimens.disabledContent)
      }
      else -> {
        throw NoWhenBranchMatchedException()
      }
    }
  }

  public override fun buttonSize(): ButtonSize = ButtonSize.MEDIUM

  /**
   * Always ICON, so ButtonBody picks this style's layout from ICON's ordinal.
   */
  public override fun buttonType(): ButtonAlignment = ButtonAlignment.ICON

  public override fun isDisabled(): Boolean = disabled

  public override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is PrimaryInvertedButtonStyle) {
      return false
    } else {
      // Only disabled is compared, because alignment and size never vary between instances.
      if (disabled != (other as PrimaryInvertedButtonStyle).disabled) {
        return false
      } else {
        return true
      }
    }
  }

  public override fun hashCode(): Int {
    // Example: with an alignment hash of 2 and a size hash of 3, an enabled style gives (2 * 31 +
    // 3) * 31 + 0 = 2015, and a disabled one gives 2016.
    return (ButtonAlignment.ICON.hashCode() * 31 + ButtonSize.MEDIUM.hashCode()) * 31 +
        (if (disabled) 1 else 0)
  }

  public override fun toString(): String {
    // builder, sizePart and tail are the same builder, so the returned string holds all three
    // parts.
    val builder: java.lang.StringBuilder = java.lang.StringBuilder().append("PrimaryInverted(type=")
    val sizePart: java.lang.StringBuilder = builder.append(ButtonAlignment.ICON).append(", size=")
    var tail: java.lang.StringBuilder = sizePart.append(ButtonSize.MEDIUM).append(", isDisabled=")
    tail = tail.append(disabled)
    tail.append(')')
    return builder.toString()
  }
}
