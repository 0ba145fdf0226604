package app.ui.screens

class ReactivateSheetAction(
    private val sheet: ReactivateUserDialog,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Either button closes the sheet first; kind 0 then runs the dismiss action, any other
        // value the reactivate one.
        sheet.dismiss()
        when (kind) {
            0 -> {
                sheet.dismiss.invoke()
            }

            else -> {
                sheet.reactivateUser.invoke()
            }
        }
    }
}
