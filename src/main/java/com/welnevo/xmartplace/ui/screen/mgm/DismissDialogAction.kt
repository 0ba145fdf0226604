/*
 * Runs one MgmInfoDialogFragment button by action. Action 0 calls onOkDialog; any other action
 * calls onInfoDialog, then onNavigateToConditions. Both dismiss the dialog last.
 */
package com.welnevo.xmartplace.ui.screen.mgm

class DismissDialogAction(
    val dialog: MgmInfoDialogFragment,
    val action: Int
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                dialog.onOkDialog()
                dialog.dismiss()
            }
            else -> {
                dialog.onInfoDialog()
                dialog.onNavigateToConditions()
                dialog.dismiss()
            }
        }
    }
}
