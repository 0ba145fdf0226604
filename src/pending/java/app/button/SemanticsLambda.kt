/*
 * Attaches the measurer's semantics to each builder it is invoked with. caseIndex is stored but
 * does not affect the result.
 */
package app.button

import app.constraint.ConstraintMeasurer
import app.constraint.SemanticsModifier
import app.semantics.SemanticsBuilder

public class SemanticsLambda(public val measurer: ConstraintMeasurer, public val caseIndex: Int) :
    Function1<SemanticsBuilder, Unit> {
  override fun invoke(builder: SemanticsBuilder) {
    SemanticsModifier.attach(builder, measurer)
  }
}
