// Rest of PairingClickListener (app/pairing/handlers/PairingClickListener.kt), line for line as the first commit has it,
// with the imports: kinds 2, 3, 8, 10, 11, 14, 17 and 19 to 28 (0, 1, 4, 5, 6, 7, 9, 12, 13, 15, 16 and 18 are back in
// the class). Nothing built creates these kinds, and they don't compile against the build: 2, 3 and 24 call a screenName()
// the screens don't hold, 8 CongratulationsGowFragment.onAcceptClicked, 10 and 26 build WebData with an Int third
// argument (the built one takes Booleans) and call extensions.showWebInfo, 11 SmsOtpFragment.onCodeConfirmed,
// 14 VoucherDetailsFragment.viewModel, 17 EnterIxleLiaFragment.sendTagEvent/exit, 22 InviteFriendFragment.shareLink,
// 23 PromotionalCodeListFragment.onCodeClicked; 19 webview.WebViewFragment, 20 MgmInfoDialog, 21 MgmConfirmDialog,
// 24 mgm.IxleLiaFragment, 27 dialogs.InfoDialogFragment and 28 profile.VinForm are in no file, 25 casts to material's
// datepicker.k_2 (no library class).
package app.pairing.handlers

import android.os.Bundle
import android.view.View

import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.EnterIxleLiaFragment
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment
import com.welnevo.xmartplace.ui.screen.mgm.InviteFriendFragment
import com.welnevo.xmartplace.ui.screen.mgm.MgmConfirmDialog
import com.welnevo.xmartplace.ui.screen.mgm.MgmInfoDialog
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCodeListFragment
import com.welnevo.xmartplace.ui.screen.mgm.IxleLiaFragment
import com.welnevo.xmartplace.ui.screen.pairing.PairingFragment
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRAlertFragment
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import com.welnevo.xmartplace.ui.screen.registrogow.CongratulationsGowFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingMovementsFragment
import com.welnevo.xmartplace.ui.screen.smsotp.SmsOtpFragment
import com.welnevo.xmartplace.ui.screen.voucher.VoucherDetailsFragment
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import com.google.android.material.datepicker.k_2

import util.EventModelFactory
import databinding.FragmentSavingBinding
import databinding.FragmentSavingHeaderBinding
import databinding.FragmentSerieNumberBinding
import dialogs.InfoDialogFragment
import app.dialog.gone
import extensions.showWebInfo
import app.dialog.visible
import profile.MyAccountFragment
import profile.VinForm
import theme.TextColor
import webview.WebViewFragment

import kotlinx.coroutines.launch

/**
 * One listener class for many screens: actionType selects the branch and fixes what target must
 * be, and a mismatched pair throws ClassCastException on click.
 */
class PairingClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            // Cases 0 and 1 navigate to the same raw destination id from different fragments.
            2 -> { // ElectricChargeQRAlertFragment
                val fragment = target as ElectricChargeQRAlertFragment
                // The event is logged before navigateUp so the current screen's name is still
                // used.
                val model = EventModelFactory.create(null, null, null, 15, "recarga")
                model.action = "clic icono"
                model.label = "punto de recarga electrica_atras"
                fragment.setupEventAnalytics(model, fragment.screenName())
                fragment.findNavController().navigateUp()
            }
            3 -> { // ElectricChargeQRReaderFragment
                // Same flow as case 2, differing only in the analytics label.
                val fragment = target as ElectricChargeQRReaderFragment
                val model = EventModelFactory.create(null, null, null, 15, "recarga")
                model.action = "clic icono"
                model.label = "introduce numero de serie_atras"
                fragment.setupEventAnalytics(model, fragment.screenName())
                fragment.findNavController().navigateUp()
            }
            8 -> {
                (target as CongratulationsGowFragment)
                    .onAcceptClicked()
            }
            10 -> {
                val fragment = target as SavingMovementsFragment
                // Web info with an empty first field, the movements string and type 16, passed
                // under the shared "serializable_data" key.
                val data = WebData(
                    "",
                    fragment.requireContext().getString(R.string.gcomplus_movements),
                    16
                )
                val bundle = Bundle()
                bundle.putSerializable("serializable_data", data)
                fragment.requireActivity().showWebInfo(bundle)
            }
            11 -> { // SmsOtpFragment
                (target as SmsOtpFragment).onCodeConfirmed()
            }
            14 -> { // VoucherDetailsFragment
                val viewModel = (target as VoucherDetailsFragment).viewModel
                // retryVoucherTags is suspending, so it runs in the view model's scope and
                // outlives this click if the view goes away.
                viewModel.viewModelScope.launch {
                    viewModel.retryVoucherTags()
                }
            }
            17 -> { // EnterIxleLiaFragment
                target as EnterIxleLiaFragment
                target.run {
                    // The tag is sent before exit and the pop so getString and the screen are
                    // still available.
                    sendTagEvent(
                        action = "clic atras",
                        labelTag = getString(R.string.promotional_codes) + "_atras",
                    )
                    exit()
                    findNavController().popBackStack()
                }
            }

            19 -> {
                val fragment = target as WebViewFragment
                // Without the permission flag only the loader is shown; with it, a retry happens
                // only if a webViewManager exists.
                if (!fragment.checkPermissions) {
                    fragment.showLoading()
                } else {
                    fragment.webViewManager?.let {
                        fragment.retryLoad(it)
                    }
                }
            }
            20 -> {
                (target as MgmInfoDialog).run {
                    // The listener runs before dismiss so it fires while the dialog is still
                    // attached.
                    listener.invoke()
                    dismiss()
                }
            }
            21 -> {
                with(target as MgmConfirmDialog) {
                    listener.invoke()
                    // cancel rather than dismiss, so cancel listeners also fire; a null dialog
                    // skips it.
                    dialog?.cancel()
                }
            }
            22 -> { // InviteFriendFragment
                target as InviteFriendFragment
                target.shareLink()
            }
            23 -> { // PromotionalCodeListFragment
                // The clicked view is passed on so the handler can tell which code was tapped.
                PromotionalCodeListFragment.onCodeClicked(target as PromotionalCodeListFragment, view)
            }
            24 -> { // IxleLiaFragment
                target as IxleLiaFragment
                val labelCode = target.getString(R.string.promotional_codes) + "_atras"
                target.setupEventAnalytics(
                    EventModel("navigation", "clic atras", labelCode, 8),
                    target.screenName()
                )
                target.findNavController().popBackStack()
            }

            25 -> {
                (target as k_2<*>).v()
            }
            26 -> {
                val fragment = target as DatosFacturaFragment
                val bundle = Bundle()
                // Same extras key as case 10, with type 28 and both strings filled.
                bundle.putSerializable(
                    "serializable_data",
                    WebData(
                        fragment.getString(R.string.dummy_invoices),
                        fragment.getString(R.string.invoices_web),
                        28
                    )
                )
                fragment.requireActivity().showWebInfo(bundle)

            }
            27 -> { // InfoDialogFragment
                (target as InfoDialogFragment).dismiss()
            }
            28 -> {
                val form = target as VinForm
                val vinEditText = form.vinEditText
                // When the field is null, the accept icon state is left alone too.
                if (vinEditText != null) {
                    vinEditText.text?.clear()
                    form.setIconAcceptEnabled()
                }
            }
            else -> {
                (target as MyAccountFragment).onClickResetMyAccount()
            }

        }

    }

}
