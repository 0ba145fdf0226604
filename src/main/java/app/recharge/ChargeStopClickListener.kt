/*
 * Handles two clicks on the charging screen: kind 0 hides the info banner, and other kinds open a
 * bottom sheet offering to stop the charge. The sheet's title slot holds a button that dismisses
 * the sheet and then runs ChargeStopAction kind 2, its buttons slot holds a cancel button, and its
 * close icon dismisses it.
 */
package app.recharge

import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import app.ui.binding.RecargarVehiculoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
class ChargeStopClickListener(
    private val kind: Int,
    private val fragment: RecargarVehiculoFragment
) : View.OnClickListener {
    /**
     * Kind 0 hides the info banner; any other kind builds and shows the
     * stop-charge conflict sheet.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (fragment.binding as RecargarVehiculoBinding).infoBanner.setVisibility(View.GONE)
            else -> {
        val fragment = fragment
        val activity = fragment.requireActivity()
        // Created once per click and passed into the composable, so the stop runs only after the
        // sheet's dismiss call.
        val action = ChargeStopAction(2, fragment)
        val bottomSheetDialog = BottomSheetDialog(activity)
        bottomSheetDialog.setContentView(R.layout.bottomsheet_reserve_post_button)
        // Each slot is filled only if the layout has that view; a missing view is skipped without
        // error.
        bottomSheetDialog.findViewById<ComposeView>(R.id.bottom_sheet_title)?.setContent {
            ConflictDialogContent(activity, bottomSheetDialog, action, 0)()
        }
        bottomSheetDialog.findViewById<ComposeView>(R.id.bottom_sheet_buttons)?.setContent {
            ConflictButtonsContent(activity, bottomSheetDialog, 0)()
        }
        bottomSheetDialog.findViewById<ImageView>(R.id.bottom_sheet_close)
            ?.setOnClickListener(DialogDismissListener(bottomSheetDialog, 0))
        bottomSheetDialog.show()
            }
        }
    }
}
