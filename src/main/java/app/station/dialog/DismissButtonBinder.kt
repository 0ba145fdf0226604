/*
 * Binds only the close button, which dismisses the bottom sheet. It wraps no other screen, so it
 * can end a chain of binders.
 */
package app.station.dialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.StationDialogBinding

class DismissButtonBinder : ComposedModifierElement {

    override fun bind(binding: StationDialogBinding, dialog: BottomSheetDialog) {
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
    }

}
