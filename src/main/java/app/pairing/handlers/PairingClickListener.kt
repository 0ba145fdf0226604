/*
 * Turns one click into the action for a given screen: the constructor pairs a target object with
 * an integer kind, and onClick uses the kind to cast the target and run that screen's step. Many
 * kinds leave the screen through the navigation controller. Several send an analytics event first,
 * built by EventModelFactory or EventModel. Two kinds open the web info activity with a WebData
 * bundle. No state is kept between clicks beyond the two constructor values, and the clicked view
 * is never read.
 */
package app.pairing.handlers

import android.view.View
import android.os.Bundle
import app.dialog.startWebViewInfoActivity
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment
import com.welnevo.xmartplace.ui.screen.mgm.IxleLiaFragment
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRAlertFragment
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import com.welnevo.xmartplace.ui.screen.registrogow.CongratulationsGowFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingMovementsFragment
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import app.ui.base.navigateBack
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.valoracion.ValoracionFragment

import app.ui.binding.ElectricChargeQRReaderBinding as FragmentSerieNumberBinding
import androidx.compose.ui.graphics.toArgb
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.pairing.PairingFragment
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.ui.screen.saving.SavingFragment
import util.EventModelFactory
import app.ui.binding.ChartFragmentBinding as FragmentSavingBinding
import app.ui.binding.CardItemBinding as FragmentSavingHeaderBinding
import app.dialog.hideView
import app.dialog.showView
import theme.TextColor
import android.widget.CheckBox
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.DetailPromotionalCodeFragment
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.errorgetterms.GetTermsErrorFragment
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.TermsLegalsNewFragment
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment
import com.welnevo.xmartplace.ui.screen.voucher.VoucherQrFragment
import com.welnevo.xmartplace.ui.screen.webservice3ds.PaymentErrorFragment

/**
 * The target's type is checked only by the cast in each branch, so pairing a kind with the wrong
 * target throws ClassCastException on click; for example, kind 0 with a PlugInFragment target. The
 * when has no else, so a kind not listed here does nothing.
 */
class PairingClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            // Kind 4 clears the serial number field; if the layout has no EditText or the text is
            // null, the safe calls make the click do nothing.
            4 -> {
                (target as FragmentSerieNumberBinding).serieNumber.editText?.text?.clear()
            }
            9 -> { // SavingFragment
                val fragment = target as SavingFragment
                // The event is sent on every click, before the toggle, so its label is the same
                // whether the chart is being opened or closed.
                val model = EventModelFactory.create(null, null, null, 15, "navigation")
                model.action = "clic desplegable"
                // The label embeds the header's shown amount: with accumulatedAmount showing "35
                // €" it becomes "en los ultimos 12 meses has acumulado 35 €_ver grafica de
                // ahorro".
                model.label = "en los ultimos 12 meses has acumulado " +
                        (fragment.headerFragment.binding as FragmentSavingHeaderBinding).accumulatedAmount.text +
                        "_ver grafica de ahorro"
                fragment.setupEventAnalytics(model, SavingFragment.createScreenModel())
                with(fragment.binding as FragmentSavingBinding) {
                    // Only GONE counts as closed; any other visibility takes the hide branch, and
                    // the title text and end icon are set to match the branch taken.
                    if (cardGroup.visibility == View.GONE) {
                        cardGroup.showView()
                        title.text = fragment.getString(R.string.see_less)
                        title.setTextColor(TextColor.toArgb())
                        // The relative variant fills start, top, end, bottom, so only the end slot
                        // gets the arrow and it moves to the left side in right-to-left layouts.
                        title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0,
                            R.drawable.ic_up_arrow_black, 0
                        )
                    } else {
                        cardGroup.hideView()

                        title.text = fragment.getString(R.string.see_graph)
                        title.setTextColor(TextColor.toArgb())
                        title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0,
                            R.drawable.ic_back, 0
                        )
                    }
                }
            }
            29 -> { // InvoiceDialogFragment: its close button and divider close the sheet
                (target as androidx.fragment.app.DialogFragment).dismiss()
            }
            13 -> { // ValoracionFragment
                (target as ValoracionFragment).run {
                    setupEventAnalytics(
                        EventModel("repostaje", "clic icono", "cerrar", 8),
                        refuelScreenModel()
                    )
                    navigateBack()
                }
            }
            // Kinds 0 and 1 reach the same rfidDisableCardFragment destination from two different
            // screens, with no arguments and no navigation options.
            0 -> {
                (target as PairingFragment).findNavController().navigate(R.id.rfidDisableCardFragment, null, null)
            }
            1 -> {
                (target as PlugInFragment).findNavController().navigate(R.id.rfidDisableCardFragment, null, null)
            }
            // Kinds 5 and 6 use navigateUp, whose boolean result is ignored; kind 7 pops the back
            // stack instead.
            5 -> { //GetTermsErrorFragment
                (target as GetTermsErrorFragment).findNavController().navigateUp()
            }
            6 -> { // TermsLegalsNewFragment
                (target as TermsLegalsNewFragment).findNavController().navigateUp()
            }
            7 -> { // BecomeToGowFragment
                (target as BecomeToGowFragment).findNavController().popBackStack()
            }
            12 -> {
                // The target is the CheckBox itself, not the clicked view, so this listener can
                // sit on another view and still flip the box; each click inverts isChecked, which
                // notifies any OnCheckedChangeListener set on it.
                val checkBox = target as CheckBox
                checkBox.isChecked = !checkBox.isChecked
            }
            15 -> { // VoucherQrFragment
                target as VoucherQrFragment
                target.navigateBack()
                target.findNavController().popBackStack()
            }
            16 -> { // DetailPromotionalCode
                target as DetailPromotionalCodeFragment
                target.navigate()
            }
            // Pops every destination above home_destination and keeps home itself because
            // inclusive is false; if home is not on the back stack the call returns false and
            // nothing is popped.
            18 -> // PaymentErrorFragment
                (target as PaymentErrorFragment).findNavController().popBackStack(R.id.home_destination, false)
            // Kinds 2 and 3 differ only in fragment type and label; in both, the event is sent
            // before navigateUp leaves the screen.
            2 -> { // ElectricChargeQRAlertFragment
                val fragment = target as ElectricChargeQRAlertFragment
                val model = EventModelFactory.create(null, null, null, 15, "recarga")
                model.action = "clic icono"
                model.label = "punto de recarga electrica_atras"
                fragment.setupEventAnalytics(model, fragment.getScreenModel())
                fragment.findNavController().navigateUp()
            }
            3 -> { // ElectricChargeQRReaderFragment
                val fragment = target as ElectricChargeQRReaderFragment
                val model = EventModelFactory.create(null, null, null, 15, "recarga")
                model.action = "clic icono"
                model.label = "introduce numero de serie_atras"
                fragment.setupEventAnalytics(model, fragment.getScreenModel())
                fragment.findNavController().navigateUp()
            }
            8 -> {
                (target as CongratulationsGowFragment)
                    .navigateBySource()
            }
            10 -> {
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // is no longer attached when the click arrives.
                val fragment = target as SavingMovementsFragment
                // Web info with an empty first field and the movements string, passed
                // under the shared "serializable_data" key.
                val data = WebData(
                    "",
                    fragment.requireContext().getString(R.string.gcomplus_movements),
                )
                val bundle = Bundle()
                bundle.putSerializable("serializable_data", data)
                fragment.requireActivity().startWebViewInfoActivity(bundle)
            }
            24 -> { // IxleLiaFragment
                target as IxleLiaFragment
                // The label is the promotional_codes string with "_atras" appended, so a string
                // "X" gives "X_atras".
                val labelCode = target.getString(R.string.promotional_codes) + "_atras"
                target.setupEventAnalytics(
                    EventModel("navigation", "clic atras", labelCode, 8),
                    target.getScreenModel()
                )
                target.findNavController().popBackStack()
            }

            26 -> {
                // Like kind 10, requireActivity throws if the fragment is detached.
                val fragment = target as DatosFacturaFragment
                val bundle = Bundle()
                // Same extras key as case 10, with both strings filled.
                bundle.putSerializable(
                    "serializable_data",
                    WebData(
                        fragment.getString(R.string.dummy_invoices),
                        fragment.getString(R.string.invoices_web),
                    )
                )
                fragment.requireActivity().startWebViewInfoActivity(bundle)

            }
            // The other kinds wait in PairingClickListener.2.kt until their screens come in.
        }
    }
}
