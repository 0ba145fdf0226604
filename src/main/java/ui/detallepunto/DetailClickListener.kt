/*
 * Handles taps on the detail screen, with kind choosing the action. Kind 0 toggles the station as
 * a favorite: a favorite station gets a confirmation dialog whose delete button runs ClickAction
 * kind 3 and whose cancel button dismisses it, while a non-favorite is added through
 * favoritePresenter. Kind 1 opens a map at the station location, and any other kind opens
 * settings.
 */
package ui.detallepunto

import android.view.View
import app.dialog.openMap
import app.dialog.openSettings
import app.dialog2.MessageDialogFragment2
import app.saving.ClickAction
import app.station.ui.DialogDismissListener
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.detallepunto.DetallePuntoFragment

class DetailClickListener(
    private val fragment: DetallePuntoFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                if (fragment.station.isFavorite) {
                    val station = fragment.station
                    val dialog = MessageDialogFragment2()
                    dialog.setDescription(fragment.getString(R.string.dialog_confirm_delete_favorite_ep))
                    dialog.setPrimaryText(fragment.getString(R.string.label_delete))
                    dialog.primaryListener = ClickAction(dialog, fragment, station, 3)
                    dialog.setSecondaryText(fragment.getString(R.string.btn_cancel))
                    dialog.secondaryListener = DialogDismissListener(dialog, 3)
                    dialog.show(fragment.parentFragmentManager, "eliminarfavelectrico")
                } else {
                    val id = fragment.user.getId()
                    // Without a user id, the tap does nothing.
                    if (id != null) {
                        fragment.favoritePresenter.addFavorite(id, fragment.station.stationId, true)
                    }
                }
            }
            1 -> {
                openMap(fragment.requireContext(), fragment.station.location)
            }
            else -> {
                openSettings(fragment.requireContext(), null)
            }
        }
    }

}
