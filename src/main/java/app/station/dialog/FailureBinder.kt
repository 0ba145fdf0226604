/*
 * Shows one of two location-failure messages in the station dialog, on top of a wrapped
 * RefuellingBinder. The public constructors choose the variant: the two-argument form gives
 * variant 0, location disabled, and the form with an extra Byte gives variant 1, location
 * insufficient. In both cases the wrapped binder runs first. Then the title, the description and a
 * Compose CentralButton are set, and the failure group is shown.
 */
package app.station.dialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialog.showView
import app.payment3.CentralButtonAction
import app.ui.binding.StationDialogBinding
import com.welnevo.xmartplace.R

class FailureBinder private constructor(
    screen: RefuellingBinder,
    val variant: Int,
    val onActionClicked: () -> Unit
) : DelegatingScreenBinder(screen) {

    constructor(
        screen: RefuellingBinder,
        onLocationEnablerClicked: CentralButtonAction
    ) : this(screen, 0, onLocationEnablerClicked)

    constructor(
        screen: RefuellingBinder,
        onFindStationClicked: CentralButtonAction,
        marker: Byte
    ) : this(screen, 1, onFindStationClicked)

    override fun bind(binding: StationDialogBinding, dialog: BottomSheetDialog) {
        when (variant) {
            0 -> {
                super.bind(binding, dialog)

                val context = dialog.context
                binding.titleText.text = context.getString(R.string.central_geoloc_disabled_title)
                binding.descriptionText.text = context.getString(R.string.central_geoloc_disabled_description)
                // The button's click goes to onActionClicked, which is the location-enabler action
                // in this branch and the find-station action in the other.
                binding.failureActionView.setContent {
                    CentralButton(
                        title = context.getString(R.string.enable_location)
                    ) {
                        onActionClicked()
                    }
                }
                binding.failureGroup.showView()
            }

            else -> {
                // Any variant other than 0 gets the insufficient-location texts and a button to
                // search nearby stations.
                super.bind(binding, dialog)

                val context = dialog.context
                binding.titleText.text = context.getString(R.string.central_geoloc_insufficient_title)
                binding.descriptionText.text = context.getString(R.string.central_geoloc_insufficient_description)
                binding.failureActionView.setContent {
                    CentralButton(
                        title = context.getString(R.string.search_nearby_stations)
                    ) {
                        onActionClicked()
                    }
                }
                binding.failureGroup.showView()
            }
        }
    }
}
