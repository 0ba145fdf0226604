package app.payment3

import android.content.Intent
import android.provider.Settings
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity

// () -> Unit actions of the geolocation cases of CentralButtonController, selected by index
class CentralButtonAction(
    private val owner: CentralButtonController,
    private val index: Int
) : () -> Unit {

    override operator fun invoke() {
        // Index 0 opens location settings, 1 shows GeolocDisabled, 2 opens the map tab, any other
        // shows GeolocInsufficient.
        when (index) {
            0 -> {
                // Opens the device location settings
                val view = owner.view as MActivity
                view.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                // Closes the bottom sheet so it is not left open behind the settings screen.
                owner.dismissAction()
            }
            1 -> {
                // Shows the case for disabled geolocation
                val action = CentralButtonAction(owner, 0)
                owner.showCase(GeolocDisabled(action))
            }
            2 -> {
                // Navigates to the map tab
                val view = owner.view as MActivity
                // Stays null when no navigation item carries the map label.
                view.screenState.value = view.navigationItems.firstOrNull { it.label == view.getString(R.string.im_map) }
                view.trackNavBarSelection("mapa")
                view.navController.navigate(R.id.network_navigation_fragment)
                owner.dismissAction()
            }
            else -> {
                // Shows the case for insufficient geolocation
                val action = CentralButtonAction(owner, 2)
                owner.showCase(GeolocInsufficient(action))
            }
        }
    }
}
