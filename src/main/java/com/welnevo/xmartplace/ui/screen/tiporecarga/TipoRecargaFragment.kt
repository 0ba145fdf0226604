/*
 * Lets the user choose between refuelling and electric charging at one station, which arrives in
 * the arguments as a VMStation. The station's type chooses the title, the image and the service
 * the principal button offers, and the secondary button offers the other service. Either button
 * builds a StationRechargePointM, and navigateToQrReader forwards it under the same argument key
 * to the QR reader, or first to an alert screen when the stored preference asks for it.
 */
package com.welnevo.xmartplace.ui.screen.tiporecarga

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.ServiceTypeE
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.main.VMStation
import databinding.TipoRecargaBinding
import app.dialog.normalizeWhitespace as capitalizeWords
import writer.AppPreferences

class TipoRecargaFragment : BaseBindingFragment<TipoRecargaBinding>() {
    var station: VMStation? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getViewBinding() = TipoRecargaBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        // When the argument is missing, navigateUp does not return from init, so the rest still
        // runs: the when matches no branch and both listeners are still set.
        station = arguments?.getSerializable("serializable_data") as VMStation?
        if (station == null) {
            findNavController().navigateUp()
        }
        // Any type other than 1 or 2, including null, matches no branch and leaves the layout's
        // default texts and image in place.
        when(station?.type){
            // Service station
            2 -> {
                binding.bar.tvTitle.text = getString(R.string.label_service_station_navigation_title)
                binding.ivInfo.setImageResource(R.drawable.img_repostaje_chico)
                // Only this branch takes the description title from the station data, and tvInfo
                // is left unset here.
                station?.dieselPoint?.let {
                    binding.tvStationName.text = it.name?.capitalizeWords()
                    binding.tvDescriptionTitle.text = it.info.title
                }
                binding.btnRechargePrincipal.text = getString(R.string.btn_refuel)
                binding.btnRechargeSecondary.setText(R.string.btn_car_recharge)
            }
            // Electric recharge point
            1 -> {
                binding.bar.tvTitle.text = getString(R.string.label_electric_station_navigation_title)
                binding.ivInfo.setImageResource(R.drawable.img_punto_carga_chica)
                binding.tvDescriptionTitle.text = getString(R.string.start_payment_process__you_are_in)
                station?.rechargePoint?.let {
                    binding.tvStationName.text = it.name?.capitalizeWords()
                    binding.tvInfo.text = it.address
                }
                binding.btnRechargePrincipal.text = getString(R.string.btn_car_recharge)
                binding.btnRechargeSecondary.setText(R.string.btn_refuel)
            }
        }

        binding.btnRechargePrincipal.setOnClickListener {
            // Null and 2 both map to refuelling, so only type 1 makes this button start electric
            // charging. For example, type 1 sends ELECTRIC_CHARGING with rechargePoint, and type 2
            // sends REFUELING with dieselPoint. rfIdStation comes from rechargePoint in every
            // case.
            if ((null == station?.type) || (2 == station?.type)){
                navigateToQrReader(StationRechargePointM(serviceType = ServiceTypeE.REFUELING.type, rfIdStation = station?.rechargePoint?.rfIdStation, isEasyCharge = false, station = station?.dieselPoint))
            }else{
                navigateToQrReader(StationRechargePointM(serviceType = ServiceTypeE.ELECTRIC_CHARGING.type, rfIdStation = station?.rechargePoint?.rfIdStation, isEasyCharge = false, station = station?.rechargePoint))
            }
        }

        binding.btnRechargeSecondary.setOnClickListener {
            // This mirrors the principal button: type 1 sends REFUELING with dieselPoint, while
            // null or 2 sends ELECTRIC_CHARGING with rechargePoint.
            if ((null == station?.type) || (2 == station?.type)){
                navigateToQrReader(StationRechargePointM(serviceType = ServiceTypeE.ELECTRIC_CHARGING.type, rfIdStation = station?.rechargePoint?.rfIdStation, isEasyCharge = false, station = station?.rechargePoint))
            }else{
                navigateToQrReader(StationRechargePointM(serviceType = ServiceTypeE.REFUELING.type, rfIdStation = station?.rechargePoint?.rfIdStation, isEasyCharge = false, station = station?.dieselPoint))
            }
        }
    }

    private fun navigateToQrReader(miniStation: StationRechargePointM) {
        val bundle = Bundle().apply {
            putSerializable("serializable_data", miniStation)
        }
        // When showElectricChargeAlert is set, the alert fragment opens first, and otherwise the
        // QR reader opens directly, with the same bundle in both cases.
        val destination = if(AppPreferences.getInstance().showElectricChargeAlert) {
            R.id.electricChargeQRAlertFragment
        } else R.id.electricChargeQRReaderFragment
        findNavController().navigate(destination, bundle)
    }

}
