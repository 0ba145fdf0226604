/*
 * Button action for CookiesDialogFragment. Kind 0 notifies closeListener with the confirm button
 * and then dismisses; other kinds only dismiss.
 */
package app.dialog2

class DialogActionHandler(private val dialog: CookiesDialogFragment, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                dialog.closeListener?.onClick(dialog.binding.confirmBtn)
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
