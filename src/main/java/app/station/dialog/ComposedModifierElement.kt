package app.station.dialog

import app.ui.binding.StationDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * One part of the station sheet: it binds its own views of the sheet's layout. Parts wrap one
 * another (DelegatingScreenBinder), the innermost one closing the sheet (DismissButtonBinder).
 */
interface ComposedModifierElement {
    fun bind(binding: StationDialogBinding, dialog: BottomSheetDialog)
}
