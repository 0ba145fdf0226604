// The rest of ClickAction.kt (app/saving/ClickAction.kt): its kinds 1 to 11 but 3 to 7 (back in ClickAction: the charge point detail's favourite removal, the account removal, the favourites' station, charge point and route removals) and the imports only they use, line for
// line as the first commit has them. Nothing in MActivity's core creates these kinds (11, the route dialog's removal, is back in ClickAction; the others are created by nothing yet), and their
// screens (movements, favourites, station details, consents, routes) are not in the build; they go back into
// ClickAction's when() when those callers come in.
import android.net.Uri
import app.dialog.hideView
import app.dialog.showView
import app.dialog2.FloatingInfoDialogFragment
import app.dialog2.MessageDialog
import app.dialog2.MessageDialogFragment2
import app.ui.base.BaseActivity
import binding.CardLayoutBinding
import com.welnevo.xmartplace.api.models.notification.NotificationData
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.detalleestacion.DetalleEstacionFragment
import com.welnevo.xmartplace.ui.screen.favorito.FavoritoFragment
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import consent.ConsentPresenter

            1 -> (owner as FloatingInfoDialogFragment).run {
                argument as NotificationData
                payload as MActivity

                dismiss()
                // The dialog is dismissed before the link is handled, so navigation from the URI
                // never has to go through an open dialog.
                Uri.parse(argument.link)?.let {
                    payload.viewModel.handleNotificationUri(
                        it,
                        payload.pendingDeepLinks,
                        payload.getNavControllerOrNull(),
                        payload.navigationItems,
                        payload.screenState,
                        payload.baseContext
                    )
                }
            }

            // Branches 2 to 8 and 11 all dismiss the confirmation dialog first, then apply the
            // change with false as the favourite flag.
            2 -> (owner as MessageDialogFragment2).run {
                dismiss()
                (argument as DetalleEstacionFragment).run {
                    // A null user id skips the favourite change without notice, but the dialog has
                    // already been dismissed.
                    user.id?.let {
                        stationActions.addFavorite(
                            it,
                            (payload as StationDieselPointM).stationID, false
                        )
                    }
                }
            }

            8 -> (owner as MessageDialogFragment2).run {
                dismiss()

                // In this branch argument is the fragment and payload is the station; branch 7 has
                // these roles the other way round.
                argument as RefuelStationFragment

                argument.user.id?.let { id ->
                    argument.getEvteRoViewModel().setFavorite(
                        (payload as StationDieselPointM).stationID, id, false
                    )
                }

            }

            9 -> (owner as CardLayoutBinding).run {
                argument as ConsentPresenter
                val item = payload as ConsentItem
                // Visibility of tvExtra is the only toggle state; the presenter is told only when
                // the item is expanded, never when it collapses.
                if (tvExtra.visibility == View.GONE) {
                    argument.onItemClicked(item)
                    showView(tvExtra)
                    toggleIcon.setImageResource(R.drawable.ic_delete_blue_arrow)
                } else {
                    hideView(tvExtra)
                    toggleIcon.setImageResource(R.drawable.ic_delete_blue_arrow_down)

                }
            }

            // lastErrorCode is cleared before payload runs, so the callback sees the cleared
            // value.
            10 -> {
                (owner as MessageDialog).run {
                    dismiss()
                    (argument as BaseActivity<*>).lastErrorCode = ""
                    (payload as () -> Unit)()
                }
            }

