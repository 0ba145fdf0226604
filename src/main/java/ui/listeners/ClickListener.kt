/*
 * Routes clicks from many screens through one View.OnClickListener: the type number fixed at
 * construction picks a branch, which casts the held object ins to the class it expects and acts on
 * it. Branches pop a fragment's navigation stack, navigate forward, open a web page from a WebData
 * bundle, log analytics, set a QR error state or close a dialog. ins and type must be paired to
 * match, or the cast throws.
 */
package ui.listeners

import android.view.View
import app.dialog2.PaymentDialogFragment
import com.welnevo.xmartplace.ui.screen.intro.OnBoardingFragment
import android.os.Bundle
import app.ui.base.BaseActivity
import app.alliance.card.AllianceCardView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidBlockedFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidDisableCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidFulfilledRequestFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidHelpFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardRecipientFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestDoneFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidStatusInformationFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockFragment
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichashared.LoadSibsAuthWebViewFragment
import com.welnevo.xmartplace.ui.screen.gestioncookies.GestionCookiesFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroCollaboratorDetailFragment
import com.welnevo.xmartplace.ui.screen.loyalty.LoyaltyMovementsFragment
import com.welnevo.xmartplace.ui.screen.loyalty.qr.ClubGroupScreenQrFragment
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import app.dialog2.CookiesDialogFragment
import app.dialog2.FloatingInfoDialogFragment
import app.rfid.ActionRfidStatusInformationToDisableCard
import app.dialog.startWebViewInfoActivity as startWithBundle
import androidx.navigation.fragment.findNavController
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.ChargeFilterFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment
import com.welnevo.xmartplace.ui.components.GowTextField
import loyalty.qr.cashier.QrCodeFragment
import loyalty.qr.cashier.QrErrorState
import loyalty.qr.cashier.QrPaymentFragment
import app.navigation.NavigationActions as UiShortcuts

// Shared click handler; [type] selects what [ins] is and what the click does.
class ClickListener(private val ins: Any?, private val type: Int): View.OnClickListener {
    /**
     * Each `ins as X` statement throws ClassCastException for any other type, including null, and
     * otherwise smart-casts ins for the rest of the branch, which works because ins is a private
     * val.
     */
    override fun onClick(v: View) {
        // Branches are listed for 1 to 28 except 21; any other value, including 21, goes to the
        // else branch.
        when (type) {
            1 -> {
                ins as LoadSibsAuthWebViewFragment
                // navigateUp pops this fragment's destination off its NavController back stack;
                // types 2 to 6, 8, 10 and 20 do the same for their own fragment classes.
                ins.findNavController().navigateUp()
            }
            2 -> {
                ins as CollaboratorPromoDetailQrFragment
                ins.findNavController().navigateUp()
            }
            3 -> {
                ins as RfidBlockedFragment
                ins.findNavController().navigateUp()
            }
            4 -> {
                ins as RfidDisableCardFragment
                ins.findNavController().navigateUp()
            }
            5 -> {
                ins as RfidFulfilledRequestFragment
                ins.findNavController().navigateUp()
            }
            6 -> {
                ins as RfidHelpFragment
                ins.findNavController().navigateUp()
            }
            7 -> {
                ins as RfidRequestCardRecipientFragment
                // This branch does not navigate; the fragment's showExitDialog decides what
                // happens.
                ins.showExitDialog()
            }
            8 -> {
                ins as RfidRequestDoneFragment
                ins.findNavController().navigateUp()
            }
            9 -> {
                ins as RfidStatusInformationFragment
                val action = ActionRfidStatusInformationToDisableCard()
                ins.findNavController().navigate(action)
            }
            10 -> {
                ins as RfidUnlockFragment
                ins.findNavController().navigateUp()
            }
            11 -> {
                ins as WelcomeRfidFragment
                // Navigates through UiShortcuts with a destination id, a string naming the action
                // and the fragment's NavController.
                UiShortcuts.navigate(R.id.action_welcomeRfidFragment_to_profileFragment, "actionWelcomeRfidFragmentToProfileFragment()", ins.findNavController())
            }
            12 -> {
                ins as BaseActivity<*>
                // Finishes the activity and removes its task.
                ins.finishAndRemoveTask()
            }
            13 -> {
                ins as GestionCookiesFragment
                // Title and url come from string resources and travel under the key
                // serializable_data; the host activity is cast to MActivity, so the fragment must
                // be hosted by one.
                val data = WebData(ins.getString(R.string.settings_cookies_policy), ins.getString(R.string.settings_cookies_policy_url))
                val bundle = Bundle()
                bundle.putSerializable("serializable_data", data)
                (ins.requireActivity() as MActivity).startWithBundle(bundle)
            }
            14 -> {
                ins as GowTextField
                // Forwards the click to the field's own listener if set, then focuses its text
                // view; either step is skipped on null.
                ins.clickListener?.onClick(v)
                ins.mTextView?.requestFocus()
            }
            15 -> {
                ins as OnBoardingFragment
                ins.showInfoDialog()
            }
            16 -> {
                ins as TaldeTroCollaboratorDetailFragment
                ins.findNavController().popBackStack()
            }
            17 -> {
                ins as LoyaltyMovementsFragment
                // Only the url comes from a resource, and startWithBundle is called on the host
                // activity without the MActivity cast used by type 13.
                val data = WebData("", ins.requireContext().getString(R.string.information_texts_gow_points))
                val bundle = Bundle().apply {
                    putSerializable("serializable_data", data)
                }
                ins.requireActivity().startWithBundle(bundle)
            }
            18 -> {
                ins as ChargeFilterFragment
                // Only records an analytics event for the back link; this click does no
                // navigation.
                AnalyticsHelper.setupEventAnalytics(ins,
                    EventModel(
                        "navigation",
                        "clic enlace",
                        String.format(ins.getString(R.string.coordinate_car_charge_discounts_filters), "atras")),
                    ChargeFilterFragment.createScreenModel())
            }
            19 -> {
                ins as AllianceCardView
                ins.listener.invoke()
            }
            20 -> {
                ins as ClubGroupScreenQrFragment
                ins.findNavController().navigateUp()
            }
            22 -> {
                ins as QrCodeFragment
                // Sets the fragment's view model to QrErrorState; type 23 does the same for
                // QrPaymentFragment.
                ins.getViewModel().setQrState(QrErrorState.INSTANCE)
            }
            23 -> {
                ins as QrPaymentFragment
                ins.getViewModel().setQrState(QrErrorState.INSTANCE)
            }
            24 -> {
                ins as CookiesDialogFragment
                val data = WebData(ins.getString(R.string.settings_cookies_policy), ins.getString(R.string.settings_cookies_policy_url))
                val bundle = Bundle()
                bundle.putSerializable("serializable_data", data)
                // getContext is null when the fragment is not attached, and then no page is
                // opened.
                ins.getContext()?.let { it.startWithBundle(bundle) }
            }
            25 -> {
                ins as FloatingInfoDialogFragment
                // dismiss closes the dialog fragment; type 26 does the same for
                // PaymentDialogFragment.
                ins.dismiss()
            }
            26 -> {
                ins as PaymentDialogFragment
                ins.dismiss()
            }
            27 -> {
                ins as PaymentDialogFragment
                // Dialog.cancel runs any cancel listener before dismissing, unlike dismiss in type
                // 26; nothing happens when the fragment has no dialog.
                val aler = ins.getDialog()
                if (aler != null) {
                    aler.cancel()
                }
            }
            28 -> {
                ins as PaymentDialogFragment
                val aler = ins.getDialog()
                if (aler != null) {
                    aler.cancel()
                }
            }
            else -> {
                // Any type not matched above, including 0 and negatives, is treated as a
                // PaymentDialogFragment, so a different ins throws here.
                ins as PaymentDialogFragment
                val aler = ins.getDialog()
                if (aler != null) {
                    aler.cancel()
                }
            }
        }
    }
}
