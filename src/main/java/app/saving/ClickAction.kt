/*
 * Routes clicks from many screens through one View.OnClickListener whose integer kind decides how
 * owner, argument and payload are cast and used. The three Any values are cast only when onClick
 * runs. A mismatched combination therefore fails with a ClassCastException at click time, not when
 * the listener is built. Most kinds close a confirmation dialog and then ask a fragment's
 * presenter, view model or callback to change favourites, routes or users. The rest toggle an
 * expandable consent row, run a stored callback, or fill and open a dropdown on a text field.
 */
package app.saving

import android.view.View
import android.net.Uri
import app.dialog.hideView
import app.dialog.showView
import app.dialog2.FloatingInfoDialogFragment
import app.ui.base.BaseActivity
import databinding.CardLayoutBinding
import com.welnevo.xmartplace.api.models.notification.NotificationData
import com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.detalleestacion.DetalleEstacionFragment
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import adapters.ConsentAdapter as ConsentPresenter
import app.dialog2.MessageDialog
import android.widget.SimpleAdapter
import androidx.recyclerview.widget.DropdownController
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
     * No field is changed here, so the same instance can be clicked any number of times and
     * repeats the same action each time.
     */
    override fun onClick(v: View?) {
        // Branches are not in numeric order. Any kind not listed, for example 13 or -1, falls to
        // the else branch, which expects a GowTextField owner.
        when (kind) {
            0 -> (owner as MovementViewHolder).run {
                // Kind 0: the status and the movement go to the row's listener. When that listener
                // is null, the click does nothing.
                listener?.invoke(argument as SavingMovementStatus, payload as com.welnevo.xmartplace.api.models.loyalty.LoyaltyMovement)
            }
            1 -> (owner as FloatingInfoDialogFragment).run {
                argument as NotificationData
                payload as MActivity

                // The dialog is dismissed before the link is parsed, so it closes whatever the
                // deep-link handling does.
                dismiss()
                Uri.parse(argument.od)?.let {
                    // The parsed link is handled by the activity's view model using that same
                    // activity's pending links, nav controller, navigation items and screen state.
                    payload.viewModel.handleDeepLinkWithUri(
                        it,
                        payload.pendingDeepLinks,
                        payload.navControllerOrNull,
                        payload.navigationItems,
                        payload.screenState,
                        payload.baseContext
                    )
                }
            }

            2 -> (owner as MessageDialogFragment2).run {
                // Kinds 2 to 8 and 11 all dismiss first and then act. If the user id is null, the
                // dialog still closes but no request is made.
                dismiss()
                (argument as DetalleEstacionFragment).run {
                    user.id?.let {
                        // Diesel stations supply stationID, while recharge points (kinds 3 and 6)
                        // supply stationId. The trailing false is passed unchanged to every
                        // favourite call in this class.
                        favoritePresenter.addFavorite(
                            it,
                            (payload as StationDieselPointM).stationID, false
                        )
                    }
                }
            }

            8 -> (owner as MessageDialogFragment2).run {
                dismiss()

                argument as RefuelStationFragment

                // This is the same favourite change as kind 2, but it goes through the fragment's
                // view model and swaps the argument order: station id first, user id second.
                argument.user.id?.let { id ->
                    argument.evteRoViewModel.toggleFavorite(
                        (payload as StationDieselPointM).stationID, id, false
                    )
                }

            }

            9 -> (owner as CardLayoutBinding).run {
                argument as ConsentPresenter
                val item = payload as ConsentItem
                // GONE means collapsed. A click while collapsed reports the item to the adapter
                // and expands the extra text. A click while expanded only collapses it, without
                // notifying the adapter.
                if (tvExtra.visibility == View.GONE) {
                    argument.onItemClicked(item)
                    showView(tvExtra)
                    toggleIcon.setImageResource(R.drawable.ic_delete_blue_arrow)
                } else {
                    hideView(tvExtra)
                    toggleIcon.setImageResource(R.drawable.ic_delete_blue_arrow_down)

                }
            }

            10 -> {
                (owner as MessageDialog).run {
                    // The activity's stored error code is set to empty before the payload callback
                    // runs, so the callback already sees the cleared value.
                    dismiss()
                    (argument as BaseActivity<*>).lastErrorCode = ""
                    (payload as () -> Unit)()
                }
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
                    user?.id?.let {
                        // Here the payload is a String passed straight through as the second
                        // argument of removeUser.
                        presenter.removeUser(it, payload as String)
                    }
                }
            }

            5 -> (owner as MessageDialogFragment2).run {
                dismiss()
                (argument as FavoritoFragment).run {
                    currentUser.id?.let {
                        // Kinds 5 and 6 mirror kinds 2 and 3, but they use FavoritoFragment's
                        // currentUser and defaultCallback.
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
                        // Unlike kind 7, the user is forced non-null with !!, so a null user
                        // throws after the dialog is already dismissed. A null id is still
                        // skipped.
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

            // Kind 12: if getTextContainer returns null, nothing happens at all, because the
            // picker callback also runs inside the let.
            12 -> {
                (owner as GowTextField).getTextContainer()?.let { textContainer ->
                    (argument as CountryCodePicker2).onCountrySelected?.invoke(ReducerEvent.ON_CLICK_CONTAINER)

                    // The adapter is rebuilt on every click. SimpleAdapter pairs keys with view
                    // ids by position, so with PHONE_CODE each row's image entry goes to
                    // R.id.image and its phoneCode entry to R.id.value.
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
                    ((argument as DropdownController).sendClickAnalytics as ((ReducerEvent) -> Unit)?)?.invoke(ReducerEvent.ON_CLICK_CONTAINER)

                    // The else branch always maps the fixed keys image and value. The analytics
                    // callback is cast to a nullable function and skipped when null. The container
                    // is looked up again before showDropDown, so a null container shows nothing.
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
