/*
 * Reacts to the outcome of a charge point detail request for the detail fragment. On success it
 * fills the header, turns every plug of every EVSE into a PlugModelUi row for the fragment's plugs
 * adapter, and then sets up the main charge button from location permission, GPS state and station
 * distance. The button setup writes the fragment's textState, isFavoriteState and callback.
 * DetallePuntoComposable reads those values, and DetallePuntoAction kind 0 runs the callback when
 * the button is tapped. Any kind other than 0 reports a fixed error, and every path ends by hiding
 * the loading indicator.
 */
package ui.detallepunto

import android.location.LocationManager
import app.dialog.ViewExtensions as ViewExtensionsKt
import app.ui.binding.DetallePuntoBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import com.welnevo.xmartplace.api.models.stations.EvseDetailModel
import com.welnevo.xmartplace.api.models.stations.EvsePlugStatus
import com.welnevo.xmartplace.api.models.stations.PlugDetailModel
import com.welnevo.xmartplace.api.models.stations.PlugModelUi
import com.welnevo.xmartplace.ui.screen.detallepunto.DetallePuntoFragment
import app.error.ErrorDisplayer
import logging.AppLogger
import androidx.core.content.PermissionChecker
import validation.Validators
import writer.AppPreferences
import java.util.Objects
import android.Manifest
import android.content.Context

/**
 * Observer callbacks of [DetallePuntoFragment].
 *
 * Kind 0 = charge point detail loaded (populate view + plugs adapter, decide
 * the charge button and the location disclaimer);
 * kinds 1 and 2 = show a generic error.
 */
class ChargePointResultHandler(
    private val fragment: DetallePuntoFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val e = fragment
        when (kind) {
            0 -> {
                val result = value as ChargePointDetailModel?
                Objects.toString(result)
                AppLogger.debug()
                if (result != null) {
                    // Views are touched only while the fragment is attached and not being removed.
                    // If the result arrives after the screen is left, both the plug list and the
                    // button steps are skipped and only the loading indicator is hidden.
                    val z = e.isAdded && !e.isRemoving
                    if (z) {
                        if (e.station.isFavorite) {
                            val binding = e.binding as DetallePuntoBinding
                            binding.header.ivFavorite.setImageResource(R.drawable.ic_station_detail_favorite_on)
                        }
                        (e.binding as DetallePuntoBinding).header.ivFavorite.isClickable = true
                        e.bindStation(result)
                        val ctx = e.requireContext()
                        // Each plug takes the status and last use of its EVSE
                        val chargers = result.chargers
                        if (chargers != null) {
                            val evses = ArrayList<EvseDetailModel>()
                            for (charger in chargers) {
                                evses.addAll(charger.evseList)
                            }
                            for (evse in evses) {
                                val plugs = evse.plugs
                                if (plugs != null) {
                                    for (plug in plugs) {
                                        plug.status = evse.status
                                        val lastUse = evse.lastUse
                                        // A missing lastUse becomes an empty string, so every plug
                                        // carries a non-null last-use value into the row mapping
                                        // below.
                                        val s = lastUse ?: ""
                                        plug.lastUse = s
                                    }
                                }
                            }
                        }
                        val chargersAll = result.chargers
                        // This flattens chargers, then EVSEs, then plugs a second time, after the
                        // copy above, so each PlugDetailModel already holds its EVSE's status and
                        // lastUse. An EVSE with null plugs adds nothing, and null chargers give an
                        // empty list. For example, two chargers with one EVSE of two plugs each
                        // give four rows.
                        val plugsList: Collection<PlugDetailModel> = if (chargersAll != null) {
                            val evses = ArrayList<EvseDetailModel>()
                            for (charger in chargersAll) {
                                evses.addAll(charger.evseList)
                            }
                            val flat = ArrayList<PlugDetailModel>()
                            for (evse in evses) {
                                flat.addAll(evse.plugs ?: emptyList())
                            }
                            flat
                        } else {
                            emptyList()
                        }
                        val mapped = ArrayList<PlugModelUi>(plugsList.size)
                        for (plugDetail in plugsList) {
                            val country = result.country
                            val plugName = ViewExtensionsKt.getConnectorName(ctx, plugDetail.type)
                            // Power becomes text through toString and replaceDotWithComma. With no
                            // electricInfo or no power, both power and unit are empty, so the
                            // second format argument is only the two separating spaces.
                            val power = plugDetail.electricInfo?.power?.toString()?.let {
                                ViewExtensionsKt.replaceDotWithComma(it)
                            } ?: ""
                            val powerUnity = plugDetail.electricInfo?.powerUnity ?: ""
                            val connectorName = ctx.getString(
                                R.string.charge_point_connector_name,
                                plugName,
                                "$power  $powerUnity"
                            )
                            // Price text is built only when both pricePerUnit and
                            // currencyMeasurement are present, as the formatted price followed by
                            // a euro sign and the short unit. Otherwise it is null, which makes
                            // the adapter hide the tariff view.
                            val priceText = plugDetail.productsDetails?.let { pc ->
                                val price = pc.pricePerUnit
                                val unit = pc.currencyMeasurement
                                if (price != null && unit != null) {
                                    val priceStr = Validators.formatDecimal(price)
                                    "${ViewExtensionsKt.replaceDotWithComma(priceStr)} €/${pc.getShortUnit()}"
                                } else null
                            }
                            // A plug without a status is shown as UNKNOWN, which PlugListAdapter
                            // renders in the busy style.
                            val status = plugDetail.status ?: EvsePlugStatus.UNKNOWN
                            val type = plugDetail.type
                            // When the charge point has no country, the country stored in
                            // AppPreferences is used; the adapter compares this value with "PT".
                            val country2 = country ?: AppPreferences.getInstance().country
                            val percentage = plugDetail.recharge?.percentage
                            val lastUse = plugDetail.lastUse
                            val model = PlugModelUi(
                                name = connectorName,
                                price = priceText,
                                type = type,
                                country = country2,
                                lastUse = lastUse,
                                status = status,
                                percentage = percentage
                            )
                            mapped.add(model)
                        }
                        e.pointsAdapter.submitList(mapped)
                        val binding = e.binding as DetallePuntoBinding
                        ViewExtensionsKt.showView(binding.rvConectores)
                    }

                    // There are three outcomes. With location usable and a station distance of 200
                    // or less, the button gets the start-charge text, isFavoriteState becomes true
                    // and the callback navigates to charging (kind 2). With location usable but a
                    // larger distance, it gets the continue text, isFavoriteState becomes false
                    // and the callback is left unchanged. With no fine-location permission or GPS
                    // off, it gets the enable-location text, the disclaimer is shown and the
                    // callback requests location updates (kind 3). For example, distance 150 with
                    // permission and GPS takes the first branch.
                    if (z) {
                    val granted = PermissionChecker.checkSelfPermission(
                        (e.binding as DetallePuntoBinding).contentLayout.context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    val hasFineLocation = granted == PermissionChecker.PERMISSION_GRANTED
                    // This relies on z: an added fragment has an activity, which this non-null
                    // cast needs.
                    val locMgr = e.activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val gpsEnabled = locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (gpsEnabled && hasFineLocation) {
                        if (e.station.distance <= 200) {
                            e.textState.value = e.getString(R.string.charge_point_start_charge)
                            e.isFavoriteState.value = true
                            val b = e.binding as DetallePuntoBinding
                            ViewExtensionsKt.hideView(b.clPointDetailsDisclaimer)
                            e.callback = DetallePuntoAction(e, 2)
                        } else {
                            // DetallePuntoComposable negates this value into the button style, so
                            // false here becomes true there.
                            e.isFavoriteState.value = false
                            e.textState.value = e.getString(R.string.btn_continue)
                            val b = e.binding as DetallePuntoBinding
                            ViewExtensionsKt.hideView(b.clPointDetailsDisclaimer)
                        }
                    } else {
                        e.textState.value = e.getString(R.string.charge_point_enable_location)
                        val b = e.binding as DetallePuntoBinding
                        ViewExtensionsKt.showView(b.clPointDetailsDisclaimer)
                        e.isFavoriteState.value = true
                        e.callback = DetallePuntoAction(e, 3)
                    }
                    val binding = e.binding as DetallePuntoBinding
                    // The button is shown only after the text, state and callback above have been
                    // set.
                    ViewExtensionsKt.showView(binding.btnOpenCharge)
                    }
                }
                // This runs on every kind 0 delivery, including a null result or a detached
                // fragment.
                e.hideLoading()
            }
            // The value is ignored here; the error shown is always the same fixed one.
            1 -> {
                ErrorDisplayer.show(e, com.welnevo.xmartplace.api.models.error.Error("80001", "", ""))
                e.hideLoading()
            }
            else -> {
                ErrorDisplayer.show(e, com.welnevo.xmartplace.api.models.error.Error("80001", "", ""))
                e.hideLoading()
            }
        }
    }

}
