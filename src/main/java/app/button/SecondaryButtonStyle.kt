/*
 * Defines the secondary button style, with a caller-chosen alignment and disabled flag and a size
 * fixed at LARGE. colors picks secondary tokens for ordinals 0 to 3 of ButtonState and the shared
 * disabled tokens for ordinal 4. Unlike the primary styles, no branch builds a density-dependent
 * brush. equals covers alignment and the disabled flag, while hashCode also folds in the constant
 * size.
 */
package app.button

import app.theme2.ButtonDimens
import app.ui2.ui.ButtonStyle
import app.unit.ScreenDensity

/**
 * viewBathUp is stored as disabled. Its false default gives an enabled style.
 */
public class SecondaryButtonStyle(alignment: ButtonAlignment, viewBathUp: Boolean = false) : ButtonStyle() {
  public val type: ButtonAlignment = alignment
  public val disabled: Boolean = viewBathUp

  public override fun colors(state: ButtonState, density: ScreenDensity): ButtonColors {
    val ordinal: Int
    ordinal = state.ordinal
    return when (ordinal) {
      0 -> {
        val background = ButtonDimens.secondaryBackground
        ButtonColors(ButtonIconRef(background), background, background, ButtonDimens.secondaryContent,
          ButtonDimens.secondaryContent)
      }
      // Highlight uses a flat secondary colour rather than a brush.
      1 -> {
        val background = ButtonDimens.secondaryHighlightBackground
        ButtonColors(ButtonIconRef(background), background, background, ButtonDimens.secondaryHighlightContent,
          ButtonDimens.secondaryHighlightContent)
      }
      2 -> {
        val background = ButtonDimens.secondaryActiveBackground
        ButtonColors(ButtonIconRef(background), background, background, ButtonDimens.secondaryActiveContent,
          ButtonDimens.secondaryActiveContent)
      }
      // The focus borders are the same outer and inner tokens the primary styles use; only the
      // fill and content colours are secondary-specific.
      3 -> {
        val background: ButtonIconRef = ButtonIconRef(ButtonDimens.secondaryFocusedBackground)
        val firstBorder = ButtonDimens.focusOuterBorder
        ButtonColors(background, firstBorder, ButtonDimens.focusInnerBorder, ButtonDimens.secondaryFocusedContent,
          ButtonDimens.secondaryFocusedContent)
      }
      // The disabled look is shared with both primary styles.
      4 -> {
        val background = ButtonDimens.disabledBackground
        ButtonColors(ButtonIconRef(background), background, background, ButtonDimens.disabledContent,
          ButtonDimens.disabledContent)
      }
      else -> {
        // Reached only if ButtonState has more than five constants.
        throw NoWhenBranchMatchedException()
      }
    }
  }

  /**
   * Size is constant, so equals can skip it.
   */
  public override fun buttonSize(): ButtonSize = ButtonSize.LARGE

  public override fun buttonType(): ButtonAlignment = type

  public override fun isDisabled(): Boolean = disabled

  public override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else {
      if (other !is SecondaryButtonStyle) {
        return false
      } else {
        // Alignment is compared by reference and disabled by value.
        if (type !== (other as SecondaryButtonStyle).type) {
          return false
        } else {
          if (disabled != other.disabled) {
            return false
          } else {
            return true
          }
        }
      }
    }
  }

  public override fun hashCode(): Int {
    val typeHash: Int = type.hashCode()
    val sizeHash: Int = ButtonSize.LARGE.hashCode()
    val disabledHash: Int = if (disabled) 1 else 0
    // Example: an alignment hash of 2, a size hash of 3 and disabled true give (3 + 62) * 31 + 1 =
    // 2016.
    return (sizeHash + typeHash * 31) * 31 + disabledHash
  }

  public override fun toString(): String {
    // Every append goes to one builder, so returning builder yields the full string.
    val builder: java.lang.StringBuilder = java.lang.StringBuilder("Secondary(type=").append(type).append(", size=")
    var tail: java.lang.StringBuilder = builder.append(ButtonSize.LARGE).append(", isDisabled=")
    tail = tail.append(disabled)
    tail.append(')')
    return builder.toString()
  }
}
