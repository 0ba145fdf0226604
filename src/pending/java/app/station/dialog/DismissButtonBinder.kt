package app.station.dialog

import Nb.k_2
import app.ui.binding.StationDialogBinding

class DismissButtonBinder : ComposedModifierElement {

    /**
     * Closing the dialog is the only thing bound here; no other view is touched.
     */
    override fun bind(binding: StationDialogBinding, dialog: k_2) {
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
    }

}
