/*
 * Base for binders that wrap another ComposedModifierElement; bind forwards to the wrapped screen,
 * so subclasses calling super.bind form a chain.
 */
package app.station.dialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.StationDialogBinding

abstract class DelegatingScreenBinder(
    val screen: ComposedModifierElement
) : ComposedModifierElement {

    override fun bind(binding: StationDialogBinding, dialog: BottomSheetDialog) {
        screen.bind(binding, dialog)
    }
}
