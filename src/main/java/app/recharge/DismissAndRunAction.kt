/*
 * Callback that dismisses its bottom sheet and then runs the given action; every kind takes the
 * same path, and if the action throws, dismiss has already been called.
 */
package app.recharge

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissAndRunAction(
    private val dialog: BottomSheetDialog,
    private val action: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { dialog.dismiss(); action() }
            1 -> { dialog.dismiss(); action() }
            2 -> { dialog.dismiss(); action() }
            3 -> { dialog.dismiss(); action() }
            4 -> { dialog.dismiss(); action() }
            5 -> { dialog.dismiss(); action() }
            6 -> { dialog.dismiss(); action() }
            else -> { dialog.dismiss(); action() }
        }
    }
}
