package app.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.IconComponent
import app.components.TextComponent
import app.constraint.ConstrainScope
import app.constraint.ConstraintState
import app.network.NetworkIcons
import app.text.TextAlignment
import app.theme2.Dimens2
import app.theme2.TextStyles
import app.ui2.ui.ButtonStyle
import app.args.FilterChargePointsUseCase

/**
 * Content lambda for a button; the children it emits depend on the style's button type ordinal.
 */
public class ButtonBody(public val scope: ConstraintState,
    public val onClick: () -> Unit,
    public val style: ButtonStyle,
    public val labelRes: Int,
    public val changedFlags: Int,
    public val colors: ButtonColors,
    public val padding: Float,
    public val fullWidth: Boolean,
    public val text: String) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    // Skip when nothing relevant changed and recomposition may be skipped
    if (((flags and 11) xor 2) == 0 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Tasks and the id counter are reset first so the refs created below get the same ids on
      // every recomposition.
      scope.tasks.clear()
      scope.nextId = 0
      var constraintWidget: FilterChargePointsUseCase? = scope.references
      // The references holder is created once and cached on scope, so later passes reuse it.
      if (constraintWidget == null) {
        constraintWidget = FilterChargePointsUseCase(this.scope)
        this.scope.references = constraintWidget
      }
      val constraintSetScope = constraintWidget.state as ConstraintState
      val constraintRefs = constraintSetScope.newRef()
      val constraintRefs2 = constraintSetScope.newRef()
      // Each branch opens its own replaceable group with a distinct key so switching type does not
      // mix slot contents.
      when (style.buttonType().ordinal) {
        0 -> {
          composer.startReplaceableGroup(-2016838083)
          val imageBitmap = NetworkIcons.painter(composer, labelRes)
          val contentColors = colors.iconColor
          IconComponent.show(imageBitmap, null,
            ConstraintState.constrain(androidx.compose.foundation.layout.c_2.d(Modifier, padding), constraintRefs2,
              IconConstraints.centered),
            contentColors, composer, 56, 0)
          composer.endReplaceableGroup()
        }
        1 -> {
          composer.startReplaceableGroup(-2016835345)
          val contentColors2 = colors.textColor
          // Constraint block for the label, remembered per icon reference
          composer.startReplaceableGroup(1157296644)
          val changed = composer.changed(constraintRefs2)
          var constraintConsumerLambda = composer.rememberedValue()
          if (changed || constraintConsumerLambda === Composer.Empty) {
            // Case 1 places the label above the icon.
            constraintConsumerLambda = ConstrainBlock(constraintRefs2, 1)
            composer.updateRememberedValue(constraintConsumerLambda)
          }
          composer.endReplaceableGroup()
          val modifier = androidx.compose.foundation.layout.c_2.i(
            ConstraintState.constrain(Modifier, constraintRefs,
              constraintConsumerLambda as (ConstrainScope) -> Unit), 115, 0.0f, 2)
            .then(if (fullWidth) androidx.compose.foundation.layout.c_2.a else Modifier)
          TextComponent.show(text, modifier, contentColors2, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 1, 0, null, TextStyles.buttonLabel, composer,
            14 and changedFlags, 3072, 57336)
          IconComponent.show(NetworkIcons.painter(composer, labelRes), null,
            ConstraintState.constrain(androidx.compose.foundation.layout.c_2.d(Modifier, padding), constraintRefs2,
              IconConstraints.belowText),
            colors.iconColor, composer, 56, 0)
          composer.endReplaceableGroup()
        }
        2 -> {
          composer.startReplaceableGroup(-2016837346)
          val contentColors2 = colors.textColor
          // Constraint block for the label, remembered per icon reference
          composer.startReplaceableGroup(1157296644)
          val changed = composer.changed(constraintRefs2)
          var constraintConsumerLambda = composer.rememberedValue()
          if (changed || constraintConsumerLambda === Composer.Empty) {
            // Case 0 places the label below the icon.
            constraintConsumerLambda = ConstrainBlock(constraintRefs2, 0)
            composer.updateRememberedValue(constraintConsumerLambda)
          }
          composer.endReplaceableGroup()
          val modifier = androidx.compose.foundation.layout.c_2.i(
            ConstraintState.constrain(Modifier, constraintRefs,
              constraintConsumerLambda as (ConstrainScope) -> Unit), 115, 0.0f, 2)
            .then(if (fullWidth)
              androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a,
                0.0f, 0.0f, Dimens2.textEndPadding, 0.0f, 11)
            else Modifier)
          TextComponent.show(text, modifier, contentColors2, 0L, null, null, null,
            0L, null, TextAlignment(5), 0L, 0, false, 1, 0, null, TextStyles.buttonLabel, composer,
            14 and changedFlags, 3072, 56824)
          IconComponent.show(NetworkIcons.painter(composer, labelRes), null,
            ConstraintState.constrain(androidx.compose.foundation.layout.c_2.d(Modifier, padding), constraintRefs2,
              IconConstraints.aboveText),
            colors.iconColor, composer, 56, 0)
          composer.endReplaceableGroup()
        }
        else -> {
          // Unknown types emit an empty group so the group structure stays balanced.
          composer.startReplaceableGroup(-2016833774)
          composer.endReplaceableGroup()
        }
      }
    }
  }
}
