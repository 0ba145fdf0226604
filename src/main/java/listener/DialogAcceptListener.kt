package listener

import android.view.View
import app.dialog2.MessageDialogFragment2
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.ui.screen.detalleestacion.DetalleEstacionFragment

/**
 * Accept button of the station detail's confirmation dialog: the dialog closes and, for the delete
 * confirmation (variant 2), the station is taken out of the user's favourites.
 */
class DialogAcceptListener(
    val dialog: MessageDialogFragment2,
    val fragment: DetalleEstacionFragment,
    val station: StationDieselPointM,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (variant == 2) {
            fragment.user.getId()?.let { fragment.favoritePresenter.addFavorite(it, station.stationID, false) }
        }
    }
}
