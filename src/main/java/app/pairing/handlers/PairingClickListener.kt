package app.pairing.handlers

import android.view.View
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
import app.dialog.gone
import app.dialog.visible
import theme.TextColor
import android.widget.CheckBox
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.DetailPromotionalCodeFragment
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.errorgetterms.GetTermsErrorFragment
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.TermsLegalsNewFragment
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment
import com.welnevo.xmartplace.ui.screen.voucher.VoucherQrFragment
import com.welnevo.xmartplace.ui.screen.webservice3ds.PaymentErrorFragment

/**
 * One listener class for many screens: actionType selects the branch and fixes what target must
 * be, and a mismatched pair throws ClassCastException on click.
 */
class PairingClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            // A missing EditText or text makes this a no-op.
            4 -> {
                (target as FragmentSerieNumberBinding).serieNumber.editText?.text?.clear()
            }
            9 -> { // SavingFragment
                val fragment = target as SavingFragment
                val model = EventModelFactory.create(null, null, null, 15, "navigation")
                model.action = "clic desplegable"
                // The label embeds whatever the header's accumulated amount shows at click time,
                // e.g. "en los ultimos 12 meses has acumulado 42 €_ver grafica de ahorro".
                model.label = "en los ultimos 12 meses has acumulado " +
                        (fragment.headerFragment.binding as FragmentSavingHeaderBinding).accumulatedAmount.text +
                        "_ver grafica de ahorro"
                fragment.setupEventAnalytics(model, SavingFragment.createScreenModel())
                with(fragment.binding as FragmentSavingBinding) {
                    // Toggles the card group; only GONE counts as hidden, so INVISIBLE takes the
                    // collapse path.
                    if (cardGroup.visibility == View.GONE) {
                        cardGroup.visible()
                        // Both branches set the same text colour; only the string and end drawable
                        // differ.
                        title.text = fragment.getString(R.string.see_graph)
                        title.setTextColor(TextColor.toArgb())
                        // Arguments are start, top, end, bottom; 0 means no drawable on that side.
                        title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0,
                            R.drawable.ic_up_arrow_black, 0
                        )
                    } else {
                        cardGroup.gone()

                        title.text = fragment.getString(R.string.see_less)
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
            0 -> {
                (target as PairingFragment).findNavController().navigate(2131363422, null, null)
            }
            1 -> {
                (target as PlugInFragment).findNavController().navigate(2131363422, null, null)
            }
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
                val checkBox = target as CheckBox
                // Lets a tap on another view flip the checkbox.
                checkBox.isChecked = !checkBox.isChecked
            }
            15 -> { // VoucherQrFragment
                // The bare cast smart-casts target for the lines below.
                target as VoucherQrFragment
                // Calls navigateBack and then also pops the back stack.
                target.navigateBack()
                target.findNavController().popBackStack()
            }
            16 -> { // DetailPromotionalCode
                target as DetailPromotionalCodeFragment
                target.navigate()
            }
            18 -> // PaymentErrorFragment
                (target as PaymentErrorFragment).findNavController().popBackStack(2131362794, false)
            // The other kinds wait in PairingClickListener.2.kt until their screens come in.
        }
    }
}
