/*
 * Turns a no-argument call into a click on the owner's primary listener when kind is 0, and
 * otherwise on its secondary listener.
 */
package app.dialog2

class ActionClickLambda(private val owner: MessageDialogFragment2, private val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> owner.primaryListener?.onClick(owner.binding.secondaryComposeView)
            else -> owner.secondaryListener?.onClick(owner.binding.composeView)
        }
    }
}
