/*
 * Handles taps on a station detail screen's action buttons by action code: 0 toggles the station
 * as a favourite, 1 starts navigation to its coordinates, and any other value dials its phone
 * number.
 */
package app.station.ui

import android.view.View
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.ui.screen.detalleestacion.DetalleEstacionFragment
import app.dialog2.MessageDialogFragment2
import listener.DialogAcceptListener
import app.dialog.dialNumberIfPresent
import app.dialog.openNavigationToCoordinates

class StationActionListener(val station: StationDieselPointM,
                         val fragment: DetalleEstacionFragment,
                         val action : Int = 0): View.OnClickListener{

    /**
     * Same as the primary constructor with the first two arguments swapped, except that action has
     * no default.
     */
    constructor(fragment: DetalleEstacionFragment, station: StationDieselPointM, action: Int) : this(station, fragment, action)

    override fun onClick(v: View?) {
        when(action){
            0->{
                // station.isFavorite -> Dialogo eliminar favorito
                if (station.isFavorite) {
                    // Removing a favourite asks first: Delete gets a DialogAcceptListener with
                    // variant 2 holding the fragment and station, while Cancel only dismisses.
                    val dialog = MessageDialogFragment2()
                    dialog.setDescription(fragment.getString(R.string.dialog_confirm_delete_favorite_es))
                    dialog.setPrimaryText(fragment.getString(R.string.label_delete))
                    dialog.primaryListener = DialogAcceptListener(dialog, fragment, station, 2)
                    dialog.setSecondaryText(fragment.getString(R.string.btn_cancel))
                    dialog.secondaryListener = DialogDismissListener(dialog, 0)
                    dialog.show(fragment.parentFragmentManager, "eliminarfavdiesel")
                    // Si no es favorita -> Añado a favoritos
                } else {
                    // Adding needs no confirmation; with a null user id nothing happens.
                    fragment.user.id?.let { fragment.favoritePresenter.addFavorite(it, station.stationID, true) }
                }
            }
            1->{
                // requireActivity throws if the fragment is no longer attached when the button is
                // tapped.
                val context = fragment.requireActivity();
                context.openNavigationToCoordinates(station.lat, station.lon)
            }
            else-> {
                val context = fragment.requireActivity();
                context.dialNumberIfPresent(station.getPhone())
            }
        }
    }

}
