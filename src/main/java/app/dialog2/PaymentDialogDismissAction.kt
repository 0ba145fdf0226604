/*
 * Button click handler: kind 0 cancels the dialog, firing its cancel listener; other kinds run the
 * fragment's callback, then dismiss it.
 */
package app.dialog2

class PaymentDialogDismissAction(
    private val fragment: PaymentDialogFragment,
    private val kind: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                fragment.dialog?.cancel()
            }
            else -> {
                (fragment.callback as Function0<*>).invoke()
                fragment.dismiss()
            }
        }
    }
}
