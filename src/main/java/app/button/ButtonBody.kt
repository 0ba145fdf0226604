/*
 * Lays out a button's content inside a ConstraintLayout: an optional icon and, for two of the
 * three layouts, a single-line label. The arrangement is chosen from the style's alignment. The
 * class holds colours, text, icon resource and flags that have already been resolved. invoke must
 * run during composition, inside the same ConstraintLayoutScope the object was built with. The
 * alignment's ordinal selects icon alone, label above icon, or icon above label.
 */
package app.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme2.Dimens2
import app.theme2.TextStyles
import app.ui2.ui.ButtonStyle

/**
 * labelRes is a drawable resource id, and 0 means no icon is drawn. padding is used as the icon's
 * width and height, not as spacing around it.
 */
public class ButtonBody(public val scope: ConstraintLayoutScope,
    public val onClick: () -> Unit,
    public val style: ButtonStyle,
    public val labelRes: Int,
    public val changedFlags: Int,
    public val colors: ButtonColors,
    public val padding: Dp,
    public val fullWidth: Boolean,
    public val text: String) {
  @Composable
  operator fun invoke(): Unit = with(scope) {
    // The layout resets its refs before each pass, so the refs created below are the same on
    // every recomposition.
    val constraintRefs = createRef()
    val constraintRefs2 = createRef()
    // The branch depends on the enum's declaration order, so reordering ButtonAlignment constants
    // changes which layout each style gets.
    when (style.buttonType().ordinal) {
      // Icon only: the label text is not drawn. With labelRes 0 the body is left empty.
      0 -> {
        if (labelRes != 0) Icon(painterResource(labelRes), null,
          Modifier.size(padding).constrainAs(constraintRefs2, ButtonContentColors.centered), colors.iconColor)
      }
      1 -> {
        // The label sits topPadding below the parent top and is centred horizontally. Its bottom
        // is chained to the icon's top with an iconTextSpacing gap. It is at least 115dp wide and
        // stretches to the parent width when fullWidth is set.
        val modifier = Modifier.constrainAs(constraintRefs) {
          top.linkTo(parent.top, Dimens2.topPadding)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
          bottom.linkTo(constraintRefs2.top, Dimens2.iconTextSpacing)
        }.widthIn(min = 115.dp).then(if (fullWidth) Modifier.fillMaxWidth() else Modifier)
        // The label keeps its default alignment here, unlike the icon-above layout, which sets
        // TextAlign.Start.
        Text(text, modifier, colors.textColor, maxLines = 1, style = TextStyles.labelStyle)
        if (labelRes != 0) Icon(painterResource(labelRes), null,
          Modifier.size(padding).constrainAs(constraintRefs2, ButtonContentColors.bottomAligned), colors.iconColor)
      }
      2 -> {
        // Icon above label: the label's top hangs iconTextSpacing below the icon's bottom, and its
        // bottom sits iconTextSpacing above the parent bottom. With fullWidth, the end padding
        // comes after filling the width, so it insets the text inside the full-width box.
        val modifier = Modifier.constrainAs(constraintRefs) {
          top.linkTo(constraintRefs2.bottom, Dimens2.iconTextSpacing)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
          bottom.linkTo(parent.bottom, Dimens2.iconTextSpacing)
        }.widthIn(min = 115.dp).then(if (fullWidth)
              Modifier.fillMaxWidth().padding(end = Dimens2.textEndPadding)
            else Modifier)
        Text(text, modifier, colors.textColor, textAlign = TextAlign.Start, maxLines = 1,
          style = TextStyles.labelStyle)
        // The icon's constraints for this layout come from ButtonContentColors.topAligned.
        if (labelRes != 0) Icon(painterResource(labelRes), null,
          Modifier.size(padding).constrainAs(constraintRefs2, ButtonContentColors.topAligned), colors.iconColor)
      }
      else -> {
        // Unknown types emit nothing.
      }
    }
  }

}
