/*
 * Handles clicks on the refuel screen, with clickId choosing the action. Some branches navigate to
 * payment methods or billing data. Others hide a warning panel or send a back-navigation analytics
 * event. Id 3 serves the four quick-amount buttons: it reads the amount field, adds the tapped
 * button's value and writes the result back. The billing branch registers a fragment result
 * listener before it navigates, so the returning screen's result reaches RefuelComposeHandler.
 */
package app.refuel

import android.os.Bundle
import android.view.View
import app.dialog.hideKeyboard
import app.dialog.hideView
import androidx.navigation.fragment.findNavController
import app.network.FragmentResultApi
import app.ui.binding.RefuelStationBinding
import checksum.CoordinateFormatter
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import java.math.BigDecimal

class RefuelClickListener(val fragment: RefuelStationFragment, val clickId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickId) {
            0 -> {
                val navController = fragment.findNavController()
                navController.navigate(ToPaymentMethodsAction())
            }
            1 -> {
                val binding = fragment.binding as RefuelStationBinding
                hideView(binding.llWarningMbway)
            }
            2 -> {
                val action = Bundle().apply {
                    putSerializable("serializable_data", fragment.billingProfile)
                    putBoolean("serializable_data_extra", true)
                    putString("serializable_data_extra_1", fragment.station?.stationPointName)
                }
                // Registered under the key "6454" before navigating, so the handler is already in
                // place when the billing screen sends its result.
                FragmentResultApi.setResultListener(
                    fragment,
                    "6454",
                    RefuelComposeHandler(fragment, 2)
                )
                val billingAction = ToBillingDataAction(
                    fragment.billingProfile,
                    fragment.station?.stationPointName
                )
                // The profile, a diesel flag set to true and the station name are also put into
                // the action's values.
                billingAction.values.put("perfil", fragment.billingProfile)
                billingAction.values.put("isDiesel", true)
                billingAction.values.put("stationName", fragment.station?.stationPointName)
                val nav = fragment.findNavController()
                nav.navigate(billingAction)
            }
            3 -> {
                // This branch needs a non-null view, because its id picks which amount to add.
                hideKeyboard(v!!)
                val binding = fragment.binding as RefuelStationBinding
                binding.soltaRen.setChecked(false)

                // A view that is none of the four buttons adds 0, so the text is only normalised;
                // for example "12,50€" becomes "12.50".
                val addValue = when (v.id) {
                    binding.btnAmount1.getId() -> 1
                    binding.btnAmount2.getId() -> 5
                    binding.btnAmount3.getId() -> 10
                    binding.btnAmount4.getId() -> 20
                    else -> 0
                }

                fragment.evteRoViewModel.trackEvent(
                    "repostaje",
                    "clic card",
                    "¿cuanto quieres repostar?_" + addValue + fragment.getString(R.string.total),
                    fragment.pref.stationName ?: ""
                )

                val amountStr = binding.etImporte.getText().toString()
                // Strips the euro sign added by AmountTextWatcher; a decimal comma reads as a point,
                // and an empty field or non-numeric text counts as 0.
                val parsedAmount = amountStr.replace("€", "").trim().replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO
                // Amounts of 9999 or more are kept as they are, so a tap never adds past them; for
                // example 20 plus the 5 button gives 25, and 12,50 gives 17.50.
                val resultAmount = if (parsedAmount >= BigDecimal(9999)) parsedAmount else parsedAmount + BigDecimal(addValue)
                binding.etImporte.setTextColor(fragment.requireContext().getColor(R.color.black))
                // toPlainString avoids exponent notation, so large values are written as plain
                // digits.
                binding.etImporte.setText(resultAmount.toPlainString())
                hideView(binding.tvErrorImporte)
            }
            4 -> {
                val binding = fragment.binding as RefuelStationBinding
                hideView(binding.llOtherCountryDisabledCards)
            }
            else -> {
                // Any clickId other than 0 to 4 only sends the back-navigation event.
                fragment.evteRoViewModel.trackEvent(
                    "repostaje",
                    "clic card",
                    "repostajeatrás",
                    fragment.pref.stationName ?: ""
                )
            }
        }
    }
}
