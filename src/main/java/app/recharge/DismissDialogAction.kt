/*
 * Callback that only dismisses its bottom sheet; all kinds behave alike, so kind has no effect.
 */
package app.recharge

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissDialogAction(
    private val dialog: BottomSheetDialog,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
