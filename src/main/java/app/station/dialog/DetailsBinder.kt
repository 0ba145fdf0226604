/*
 * Fills the station dialog's detail section from a DetailBundle once the wrapped binder has bound.
 * It picks a title by the station's runtime type, copies the name and point type, and installs a
 * Compose header whose link calls onDetailsLinkClicked.
 */
package app.station.dialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialog.showView
import app.payment3.DetailBundle as StationDetailBundle
import app.ui.binding.StationDialogBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM

class DetailsBinder(
    screen: ComposedModifierElement,
    val detailBundle: StationDetailBundle,
    val onDetailsLinkClicked: () -> Unit
) : DelegatingScreenBinder(screen) {

    override fun bind(binding: StationDialogBinding, dialog: BottomSheetDialog) {
        super.bind(binding, dialog)

        with(detailBundle) {
            // A diesel point and a recharge point each get their own title resource. Any other
            // type yields null, so titleText is cleared rather than keeping a title set by the
            // wrapped binder.
            val title = when (stationInstance) {
                is StationDieselPointM -> R.string.central_station_title
                is StationRechargePointM -> R.string.central_recharge_title
                else -> null
            }?.let { dialog.context.getString(it) }

            binding.titleText.text = title
            binding.stationNameText.text = stationInstance.stationPointName
            binding.pointTypeText.text = stationInstance.pointType
            binding.detailHeaderView.setContent {
                StationDetailHeader {
                    onDetailsLinkClicked()
                }
            }
            // The group is revealed only after every field and the header content have been set.
            binding.detailGroup.showView()
        }
    }

}
