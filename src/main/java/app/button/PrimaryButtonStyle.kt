/*
 * Defines the primary button style, a value object that fixes alignment, size, a disabled flag and
 * corner rounding. Its colors method maps each ButtonState to the ButtonColors to draw with, keyed
 * on the state's ordinal, so the five branches follow ButtonState's declaration order. Only the
 * highlight branch depends on screen density. equals and hashCode both cover alignment, size,
 * disabled and rounding.
 */
package app.button

import app.theme2.ButtonDimens
import app.ui2.ui.ButtonStyle
import app.unit.ScreenDensity

/**
 * isLoading is stored as disabled, so a loading button reports isDisabled as true.
 */
public class PrimaryButtonStyle(alignment: ButtonAlignment,
    public val size: ButtonSize,
    isLoading: Boolean = false,
    /** Rounded corners (the default) or square ones. */
    public val isRounded: Boolean = true) : ButtonStyle() {
  public val type: ButtonAlignment = alignment
  public val disabled: Boolean = isLoading

  public override fun colors(state: ButtonState, density: ScreenDensity): ButtonColors {
    val ordinal: Int
    ordinal = state.ordinal
    // Ordinals 0 to 4 take, in order, the primary, highlight, active, focused and disabled tokens
    // from ButtonDimens.
    return when (ordinal) {
      // Flat states reuse one colour for the second and third arguments, which the focused branch
      // fills with separate outer and inner border colours.
      0 -> {
        val background = ButtonDimens.primaryBackground
        ButtonColors(ButtonIconRef(background), background, background, ButtonDimens.primaryContent,
          ButtonDimens.primaryContent)
      }
      1 -> {
        // The highlight surface is a brush built for the current screen density and paired with
        // its own outline colour.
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
        // This is the only state whose second and third arguments differ: outer border first, then
        // inner.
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
        // Reached only if ButtonState has more than five constants.
        throw NoWhenBranchMatchedException()
      }
    }
  }

  public override fun buttonSize(): ButtonSize = size

  public override fun buttonType(): ButtonAlignment = type

  public override fun isDisabled(): Boolean = disabled

  public override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else {
      if (other !is PrimaryButtonStyle) {
        return false
      } else {
        // Alignment and size are compared by reference, while the two booleans are compared by
        // value.
        if (type !== (other as PrimaryButtonStyle).type) {
          return false
        } else if (size !== other.size) {
          return false
        } else if (disabled != other.disabled || isRounded != other.isRounded) {
          return false
        } else {
          return true
        }
      }
    }
  }

  /**
   * Combines the same four fields that equals checks, so equal styles hash equally.
   */
  public override fun hashCode(): Int {
    val typeHash: Int = type.hashCode()
    val sizeHash: Int = size.hashCode()
    val disabledHash: Int = if (disabled) 1 else 0
    // Example: typeHash 2, sizeHash 3, disabled true, rounded gives ((3 + 62) * 31 + 1) * 31 + 1 = 62497.
    return ((sizeHash + typeHash * 31) * 31 + disabledHash) * 31 + (if (isRounded) 1 else 0)
  }

  public override fun toString(): String {
    // The appends all chain on one builder, so builder and tail refer to the same object and
    // returning builder includes everything appended.
    val builder: java.lang.StringBuilder = java.lang.StringBuilder("Primary(type=")
        .append(type)
        .append(", size=")
    var tail: java.lang.StringBuilder = builder.append(size).append(", isDisabled=")
    tail = tail.append(disabled)
    tail.append(')')
    return builder.toString()
  }
}
