/*
 * Composable that renders one of the route dialog's action buttons, chosen by index. Index 0 saves
 * the route through RouteAliasDialog, whose callback is RouteAnimationLambda case 2. Index 1 asks
 * for confirmation before removing the favourite, and any other index starts navigation. Each
 * click handler reads owner.route at click time, so it sees later updates such as the id stored
 * after saving.
 */
package app.dialog2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnevo.xmartplace.R
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.dialog.openDirections
import app.saving.ClickAction
import app.station.ui.DialogDismissListener
import app.theme2.Dimens2
import app.ui2.StyledButton
import com.google.android.gms.maps.model.LatLng

class RouteButtonContent(
    private val owner: UserRouteDialog,
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                StyledButton(
                    text = owner.getString(R.string.btn_save_route),
                    style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                    onClick = {
                        RouteAliasDialog(owner.route, RouteAnimationLambda(owner, 2))
                            .show(owner.parentFragmentManager, "guardar_ruta")
                    },
                    modifier = Modifier.padding(end = Dimens2.spaceSave),
                    fillWidth = true
                )
            }
            1 -> {
                StyledButton(
                    text = owner.getString(R.string.label_eliminar_fav),
                    style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                    onClick = {
                        val route = owner.route
                        val dialog = MessageDialogFragment2()
                        dialog.apply {
                            // All texts and listeners are set before show, because
                            // MessageDialogFragment2 reads them only when its view is created.
                            setDescription(owner.getString(R.string.dialog_confirm_delete_favorite_route))
                            setPrimaryText(owner.getString(R.string.label_delete))
                            primaryListener = ClickAction(dialog, route, owner, 11)
                            setSecondaryText(owner.getString(R.string.btn_cancel))
                            secondaryListener = DialogDismissListener(dialog, 12)
                            // show is called through apply's receiver, which adds the confirmation
                            // dialog to the owner's parent fragment manager under the tag
                            // eliminarfavroute.
                            show(owner.parentFragmentManager, "eliminarfavroute")
                        }
                    },
                    modifier = Modifier.padding(end = Dimens2.spaceDelete),
                    fillWidth = true
                )
            }
            else -> {
                // The waypoint list is built fresh on each click; if the route has no usable
                // points, openDirections receives an empty list.
                StyledButton(
                    text = owner.getString(R.string.btn_init_route),
                    style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    onClick = {
                        val route = owner.route
                        val puntosRecarga = ArrayList<LatLng>()
                        if (!route.isDiesel) {
                            for (point in route.chargePoints) {
                                val location = point.location
                                if (location != null) {
                                    puntosRecarga.add(
                                        LatLng(
                                            location.lat.toDouble(), location.lon.toDouble()
                                        )
                                    )
                                }
                            }
                        } else {
                            // Diesel routes use every listed station as a waypoint, in list order.
                            for (station in route.stations) {
                                puntosRecarga.add(LatLng(station.lat, station.lon))
                            }
                        }
                        val latLng = LatLng(route.startLat, route.startLon)
                        val latLng2 = LatLng(route.endLat, route.endLon)
                        owner.context?.let {
                            // This runs only while the fragment has a context; when it is
                            // detached, the click does nothing.
                            it.openDirections(latLng, latLng2, puntosRecarga)
                        }
                    },
                    modifier = Modifier.padding(start = Dimens2.spaceInit),
                    fillWidth = true
                )
            }
        }
    }
}
