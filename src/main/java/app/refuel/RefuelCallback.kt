/*
 * Handles several UI events through one Function1, with id choosing the branch. Id 0 passes a
 * chosen payment to the fragment, and id 1 ends loading and may show the unlinked card. Id 2
 * stores the chosen nozzle and id 4 sets useSaldow in the view model's state. Id 5 binds or clears
 * the voucher view. Most branches also send an analytics event labelled with the station name, or
 * an empty name when none is stored.
 */
package app.refuel

import app.dialog.hideView
import app.payment.ChargeItem
import app.ui.binding.RefuelStationBinding
import checksum.CoordinateFormatter
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.configpista.NozzleM
import com.welnevo.xmartplace.domain_data.VoucherData
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import kotlin.jvm.internal.Lambda
import evtero.EvteRoState

class RefuelCallback(val fragment: RefuelStationFragment, val id: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                // The reset below reaches this observer too, as does the empty first value: null
                // has no selection to handle.
                fragment.handleSelectedPayment(p1 as ChargeItem? ?: return, true)
                // Resetting to null stops the same selection from being handled again when the
                // value is observed later; it is posted, so that the payment method picker's row,
                // which observes the same value, still draws the selection first.
                fragment.evteRoViewModel.selectedPayment.postValue(null)
            }
            1 -> {
                // Loading is hidden in every case; only true renders the unlinked card, while
                // false and null do not.
                val hasPayment = p1 as Boolean?
                fragment.hideLoading()
                if (hasPayment == true) {
                    fragment.renderUnlinkedCard(true)
                }
            }
            2 -> {
                val nozzle = p1 as NozzleM?
                val analytics = fragment.evteRoViewModel
                // For example, a nozzle named "Diesel" gives "combustible_Diesel"; a null nozzle
                // sends an empty label.
                val label = if (nozzle == null) null else "combustible_" + nozzle.productName
                analytics.trackEvent("repostaje", "clic combustible", label ?: "", fragment.pref.stationName ?: "")
                // A null nozzle is stored too, which clears the current choice before the label
                // refresh.
                fragment.nozzle = nozzle
                fragment.updateNozzleLabel()
            }
            3 -> {
                // Only a null value hides the balance view; a non-null value does nothing here.
                if (p1 == null) {
                    val binding = fragment.binding
                    hideView((binding as RefuelStationBinding).tvSaldow)
                }
            }
            4 -> {
                val useSaldow = p1 as Boolean?
                if (useSaldow != null) {
                    val state = fragment.evteRoViewModel.state
                    // Reads and swaps in a loop until no other write lands between the read and
                    // compareAndSet. A null value skips the update but is still tracked.
                    do {
                        val oldState = state.value as EvteRoState
                    } while (!state.compareAndSet(oldState, oldState.copy(useSaldow = useSaldow)))
                }
                val analytics = fragment.evteRoViewModel
                analytics.trackEvent(
                    "repostaje",
                    "clic selector",
                    CoordinateFormatter.concat("metodo de pago_", if (useSaldow == true) "si" else "no", "saldow"),
                    fragment.pref.stationName ?: ""
                )
            }
            5 -> {
                val voucher = p1 as VoucherData?
                fragment.selectedVoucher = voucher
                if (voucher != null) {
                    val binding = fragment.binding as RefuelStationBinding
                    binding.voucherView.bind(voucher)
                    val analytics = fragment.evteRoViewModel
                    analytics.trackEvent(
                        "repostaje", "clic card",
                        fragment.getString(R.string.station_voucher_screen_name) + voucher.title + "_" + fragment.getString(R.string.station_voucher_coupon_selected_is),
                        fragment.pref.stationName ?: ""
                    )
                } else {
                    (fragment.binding as RefuelStationBinding).voucherView.clear()
                }
            }
            6 -> {
                val event = fragment.evteRoViewModel
                event.trackEvent("navigation", "clic icono", "cupones disponibles_cerrar", fragment.pref.stationName ?: "")
            }
            else -> {
                // This branch requires a non-null String; the label is that text with "_on"
                // appended.
                val action = p1 as String
                val event = fragment.evteRoViewModel
                event.trackEvent("navigation", "clic check", action + "_on", fragment.pref.stationName ?: "")
            }
        }
    }
}
