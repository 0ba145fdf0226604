// Rest of PairingClickListener (app/pairing/handlers/PairingClickListener.kt), line for line as the first commit has it,
// with the imports: kinds 11, 14, 17, 19 to 23, 25, 27, 28 and the else (0 to 10, 12, 13, 15, 16, 18, 24 and 26 are back
// in the class). Nothing built creates these kinds, and they don't compile against the build: they call members that
// the built screens don't hold under any name (11 SmsOtpFragment.onCodeConfirmed, 14 VoucherDetailsFragment's
// viewModel.retryVoucherTags, 17 EnterIxleLiaFragment.exit, 19 WebViewFragment.checkPermissions/webViewManager/retryLoad,
// 22 InviteFriendFragment.shareLink, 23 PromotionalCodeListFragment.onCodeClicked), or classes in no file whose other
// members no line names (20 MgmInfoDialog, 21 MgmConfirmDialog, 27 dialogs.InfoDialogFragment, 28 profile.VinForm, the
// else's profile.MyAccountFragment), and 25 casts to material's datepicker.k_2 (no library class).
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
import app.dialog.hideView
import extensions.showWebInfo
import app.dialog.showView
import profile.MyAccountFragment
import profile.VinForm
import theme.TextColor
import webview.WebViewFragment

import kotlinx.coroutines.launch

/**
 * This class follows the same contract as the first PairingClickListener: each branch casts target
 * to its kind's type and throws ClassCastException on a mismatch. Unlike that class, this when has
 * an else, so every actionType not listed here, including 0 to 10, reaches MyAccountFragment.
 */
class PairingClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            11 -> { // SmsOtpFragment
                (target as SmsOtpFragment).onCodeConfirmed()
            }
            14 -> { // VoucherDetailsFragment
                val viewModel = (target as VoucherDetailsFragment).viewModel
                // The retry runs in a coroutine on the view model's viewModelScope, so it is not
                // tied to the click and is canceled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.retryVoucherTags()
                }
            }
            17 -> { // EnterIxleLiaFragment
                target as EnterIxleLiaFragment
                target.run {
                    // Uses the same "clic atras" action and promotional_codes "_atras" label as
                    // kind 24 in the first class; the event is sent before exit and the back-stack
                    // pop.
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
                // Without permissions the click only shows loading. With them, a retry happens
                // only when webViewManager is non-null; otherwise nothing happens.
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
                    // The listener runs before the dialog is dismissed.
                    listener.invoke()
                    dismiss()
                }
            }
            21 -> {
                with(target as MgmConfirmDialog) {
                    listener.invoke()
                    // Unlike dismiss, cancel also triggers the dialog's cancel listener; when
                    // dialog is null nothing is closed.
                    dialog?.cancel()
                }
            }
            22 -> { // InviteFriendFragment
                target as InviteFriendFragment
                target.shareLink()
            }
            23 -> { // PromotionalCodeListFragment
                // This is the only kind in either class that reads the clicked view, which may be
                // null.
                PromotionalCodeListFragment.onCodeClicked(target as PromotionalCodeListFragment, view)
            }

            25 -> {
                (target as k_2<*>).v()
            }
            27 -> { // InfoDialogFragment
                (target as InfoDialogFragment).dismiss()
            }
            28 -> {
                val form = target as VinForm
                val vinEditText = form.vinEditText
                // When vinEditText is null the click does nothing; otherwise the text is cleared
                // before setIconAcceptEnabled runs.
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
