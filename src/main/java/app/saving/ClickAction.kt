package app.saving

import android.view.View
import android.widget.SimpleAdapter
import androidx.recyclerview.widget.b_2
import app.dialog2.MessageDialogFragment2
import app.dialog2.UserRouteDialog
import app.forms.FormFieldKind
import app.forms.CountryCodePicker2
import app.ui.textfield.ReducerEvent
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.api.models.movement_transaction.SavingMovementStatus
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.detallepunto.DetallePuntoFragment
import com.welnevo.xmartplace.ui.screen.eliminarmotivo.EliminarMotivoFragment
import com.welnevo.xmartplace.ui.screen.favorito.FavoritoFragment

/**
 * Shared click listener; [kind] selects the action and how [owner], [argument] and [payload] are used.
 */
class ClickAction(val owner: Any, val argument: Any, val payload: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each branch casts owner, argument and payload to fixed types, so a kind paired with the
     * wrong objects fails with a ClassCastException on click rather than at construction.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // A null listener makes the click do nothing.
            0 -> (owner as MovementViewHolder).run {
                listener?.invoke(argument as SavingMovementStatus, payload as com.welnevo.xmartplace.api.models.loyalty.LoyaltyMovement)
            }
            3 -> (owner as MessageDialogFragment2).run {
                dismiss()
                (argument as DetallePuntoFragment).run {
                    user.id?.let {
                        favoritePresenter.updateFavorite(
                            it,
                            (payload as StationRechargePointM).stationId, false
                        )
                    }
                }
            }

            4 -> (owner as MessageDialogFragment2).run {
                dismiss()
                (argument as EliminarMotivoFragment).run {
                    // Unlike the other branches, the user itself may be null here; either null
                    // drops the removal.
                    user?.id?.let {
                        presenter.removeUser(it, payload as String)
                    }
                }
            }

            5 -> (owner as MessageDialogFragment2).run {
                dismiss()
                (argument as FavoritoFragment).run {
                    currentUser.id?.let {
                        defaultCallback.addFavorite(
                            it,
                            (payload as StationDieselPointM).stationID, false
                        )
                    }
                }
            }

            6 -> (owner as MessageDialogFragment2).run {
                dismiss()
                (argument as FavoritoFragment).run {
                    currentUser.id?.let {
                        defaultCallback.updateFavorite(
                            it,
                            (payload as StationRechargePointM).stationId, false
                        )
                    }
                }
            }

            7 -> (owner as MessageDialogFragment2).run {
                dismiss()

                argument as RouteM

                // isDiesel picks the removal call, and the same id goes to either path list.
                if (argument.isDiesel)
                    (payload as FavoritoFragment).run {
                        currentUser.id?.let {
                            secondaryCallback.removeDieselPath(
                                it,
                                argument.id
                            )
                        }
                    }
                else
                    (payload as FavoritoFragment).run {
                        currentUser.id?.let {
                            secondaryCallback.removeRechargePath(
                                it,
                                argument.id
                            )
                        }
                    }
            }

            11 -> {
                (owner as MessageDialogFragment2).run {
                    dismiss()

                    argument as RouteM
                    payload as UserRouteDialog

                    if (argument.isDiesel)
                        // The !! throws if the dialog has no user, and that only happens after the
                        // dismiss has already run.
                        payload.user!!.id?.let {
                            payload.routesPresenter.removeDieselPath(
                                it,
                                argument.id
                            )
                        }
                    else
                        payload.user!!.id?.let {
                            payload.routesPresenter.removeRechargePath(
                                it,
                                argument.id
                            )
                        }
                }
            }

            // The "image" key always binds to R.id.image, while the second key depends on the
            // mode, so the same row layout shows a phone prefix or a country name.
            12 -> {
                (owner as GowTextField).getTextContainer()?.let { textContainer ->
                    (argument as CountryCodePicker2).onCountrySelected?.invoke(ReducerEvent.ON_CLICK_CONTAINER)

                    textContainer.setAdapter(
                        SimpleAdapter(
                            textContainer.context,
                            (payload as ArrayList<HashMap<String, String>>),
                            R.layout.location_row,
                            listOf(
                                "image",
                                when (argument.method) {
                                    // Any FormFieldKind value without its own branch here stops
                                    // this when expression from compiling, so a new mode forces a
                                    // matching map key.
                                    FormFieldKind.PHONE_CODE -> "phoneCode"
                                    FormFieldKind.NAME -> "name"
                                }
                            ).toTypedArray(),
                            intArrayOf(R.id.image, R.id.value)
                        )
                    )
                }
                (owner as GowTextField).getTextContainer()?.showDropDown()
            }

            else -> {
                (owner as GowTextField).getTextContainer()?.let { textContainer ->
                    ((argument as b_2).d as ((ReducerEvent) -> Unit)?)?.invoke(ReducerEvent.ON_CLICK_CONTAINER)

                    // Here the map keys are fixed to "image" and "value", so each HashMap in
                    // payload has to use those names for both columns to be filled.
                    textContainer.setAdapter(
                        SimpleAdapter(
                            textContainer.context,
                            (payload as List<HashMap<String, String>>),
                            R.layout.location_row,
                            listOf("image", "value").toTypedArray(),
                            intArrayOf(R.id.image, R.id.value)
                        )
                    )
                }
                (owner as GowTextField).getTextContainer()?.showDropDown()
            }
        }
    }
}
