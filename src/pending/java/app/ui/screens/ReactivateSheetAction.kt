package app.ui.screens

class ReactivateSheetAction(
    private val sheet: ReactivateUserDialog,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 dismisses; any other value reactivates, passing the sheet to the handler.
        when (kind) {
            0 -> {
                sheet.dismiss.invoke(sheet)
            }

            else -> {
                sheet.reactivateUser.invoke(sheet)
            }
        }
    }
}
