/*
 * An animation callback for CookieConsentDialog, chosen by kind. Kinds 0, 1 and 3 animate the
 * dialog's llAnimar layout to one of three DialogAnimationAction offsets. Kind 2 declines and any
 * other kind accepts, and both then dismiss. Being a Lambda of arity 1 lets it pass where a
 * one-argument function taking the AnimationBuilder is expected.
 */
package app.dialog2

import android.widget.LinearLayout
import animation.AnimationBuilder
import kotlin.jvm.internal.Lambda

class DialogActionLambda(private val dialog: CookieConsentDialog, private val kind: Int): Lambda<Unit>(1),
    Function1<AnimationBuilder, Unit> {

    override fun invoke(builder: AnimationBuilder) {
        when (kind) {
            0 -> builder.animate(
                dialog.binding.llAnimar as LinearLayout,
                DialogAnimationAction.offsetReset2
            )
            1 -> builder.animate(
                dialog.binding.llAnimar as LinearLayout,
                DialogAnimationAction.offsetAbove2
            )
            // The decline or accept callback runs before dismiss, so it executes while the dialog
            // is still showing; these branches ignore the builder.
            2 -> {
                dialog.onDecline()
                dialog.dismiss()
            }
            3 -> builder.animate(
                dialog.binding.llAnimar as LinearLayout,
                DialogAnimationAction.offsetAbove3
            )
            else -> {
                dialog.onAccept()
                dialog.dismiss()
            }
        }
    }
}
