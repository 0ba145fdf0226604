package com.welnevo.xmartplace.ui.screen.fichaestacion

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.tap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The steps a user takes to pay for fuel at the pump, shared by the refuel jobs' tests.

/** The texts a view shows (its own and its children's, as drawn). */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the row or cell under [root] that shows [text] (the nearest clickable around it). */
fun tapText(root: View, text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view = find(root) ?: throw AssertionError("no \"$text\" in ${shownTexts(root)}")
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
    idle()
}

fun destination(activity: MActivity) =
    (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

/**
 * A signed-in user ([email], else the seed's first) standing at the Lisboa station with the GPS on: the map loads the stations
 * around, the bar's centre "Pagar" offers the nearest one, and its refuelling button opens the
 * refuel screen.
 */
fun openRefuelAtTheNearestStation(email: String? = null): MActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    locations.setLocationEnabled(true)
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    val activity = signIn(email).get()
    locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 38.7601; longitude = -9.1401; accuracy = 5f; time = System.currentTimeMillis() })
    tap(activity, activity.getString(R.string.navigation_bar__map))
    repeat(3) { idle() }
    tap(activity, activity.getString(R.string.label_pay))
    tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.station_detail_central_button_title))
    return activity
}

/** On the refuel screen: pump 1, its diesel, 20 EUR, the fuel voucher from its sheet, the balance switch on, then pay. */
fun payAtThePump(activity: MActivity) {
    tapText(activity.requireViewById(R.id.vpPumpSections), "1")
    tapText(activity.requireViewById(R.id.rvNozzles), "Gasoleo")
    activity.requireViewById<View>(R.id.btnAmount4).performClick()
    idle()
    activity.requireViewById<View>(R.id.llVouchers).performClick()
    idle()
    val vouchers = ShadowDialog.getLatestDialog().window!!.decorView
    tapText(vouchers, "10 EUR em carga")
    tap(vouchers, activity.getString(R.string.confirm_text))
    activity.requireViewById<View>(R.id.saldowSwitch).requireViewById<View>(R.id.soltaRen).performClick()
    idle()
    tap(activity.requireViewById<View>(R.id.payButtonComposeView), activity.getString(R.string.label_pay))
}
