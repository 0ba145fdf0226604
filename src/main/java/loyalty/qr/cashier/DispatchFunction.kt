/*
 * Runs one of several UI actions as a zero-argument function object, picked by the integer kind
 * set at construction and applied to the target, which each branch casts to the type it expects.
 * Most branches act on a dialog, fragment or view binding and return Unit, but kinds 10 and 13
 * return a fragment's noCards navigation argument. If the target does not match its kind's type,
 * the cast throws ClassCastException.
 */
package loyalty.qr.cashier

import androidx.lifecycle.viewModelScope
import app.nav.mbway.addMbwayMethodJob
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.nav.mbway.NavOptionsLambda
import app.nav.mbway.ToAddSibsCardWebViewAction
import app.nav.mbway.ToAgregarTarjetaAction
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsAddFirstBankCard
import writer.AppPreferences
import app.ui.binding.FormBaseBinding
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodFragment
import kotlinx.coroutines.launch
import app.dialog2.ActionDialogFragment
import app.dialog2.ContinueDialog
import app.dialog2.DismissClickListener
import app.dialog2.PaymentDialogFragment
import app.screens.ClickHandler
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragment
import kotlin.jvm.internal.Lambda
import app.ui.binding.ItemCardBinding
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsAddMethodFragment
import app.dialog2.FloatingInfoDialogFragment
import app.dialog2.MessageDialog
import app.dialog2.PaymentMethodsDialog

/**
 * Both fields are fixed at construction. Extending Lambda with arity 0 and implementing () -> Any?
 * lets one object be passed wherever a no-argument callback is expected.
 */
class DispatchFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val dialog = target as MessageDialog
                // The dialog's composable button (its htmlMessage view) is handed to the listener.
                dialog.clickListener?.onClick(dialog.binding.htmlMessage)
                return Unit
            }
            3 -> {
                val dialog = target as FloatingInfoDialogFragment
                val listener = dialog.closeListener
                return Unit
            }
            7 -> {
                val dialog = target as PaymentMethodsDialog
                // The dialog is dismissed before onAddNewMethodClicked runs, so the callback runs
                // while the dialog is already closing.
                dialog.dismiss()
                dialog.onAddNewMethodClicked.invoke()
                return Unit
            }
            10 -> {
                val frag = target as AddSibsCardWebViewFragment
                // Unlike most branches, this returns the fragment's noCards argument instead of
                // Unit, so the caller gets a value back.
                return frag.navArgs.noCards
            }
            12 -> {
                val bind = target as ItemCardBinding
                // The click is forwarded to contentLayout, so whatever click handler is set on
                // that view runs.
                bind.contentLayout.performClick()
                return Unit
            }
            13 -> {
                val frag = target as PaymentMethodsAddMethodFragment
                return frag.navArgs.noCards
            }
            4 -> {
                val dialog = target as PaymentDialogFragment
                (dialog.callback as Function0<*>).invoke()
                dialog.dismiss()
                return Unit
            }
            5 -> {
                val dialog = target as PaymentDialogFragment
                (dialog.callback as Function0<*>).invoke()
                dialog.dismiss()
                return Unit
            }

            9 -> {
                val frag = target as AddMBWayMethodFragment
                frag.showLoading()
                // Every '+' is stripped from the emailField text, not only a leading one, so
                // "+351" is stored as "351".
                frag.viewModel.countryCode.value = (frag.binding as FormBaseBinding).emailField.text.toString().replace("+", "")
                val viewModel = frag.viewModel
                val checked = (frag.binding as FormBaseBinding).checkBox.isChecked
                // The checkbox state is read before the launch, so the coroutine gets that
                // snapshot. The job runs in viewModelScope and is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch { viewModel.addMbwayMethodJob(checked) }
                return Unit
            }

            6 -> {
                val dialog = target as ContinueDialog
                dialog.dismiss()
                dialog.onContinue.invoke()
                return Unit
            }

            11 -> {
                val frag = target as PaymentMethodsAddFirstBankCard
                // Only an exact "PT" match opens the SIBS web view with noCards set to true. Any
                // other value opens the add-card screen.
                if (AppPreferences.instance.getCountry() == "PT") {
                    val action = ToAddSibsCardWebViewAction()
                    action.arguments.put("noCards", true)
                    frag.findNavController().navigate(action)
                } else {
                    val navController = frag.findNavController()
                    val action = ToAgregarTarjetaAction()
                    // With no back stack entry, currentDestId is null and navigate gets null
                    // options. Otherwise, NavOptionsLambda builds the options from the current
                    // destination id and 1.
                    val currentDestId = frag.findNavController().currentBackStackEntry?.destination?.id
                    navController.navigate(
                        action,
                        currentDestId?.let { navOptions(NavOptionsLambda(it, 1)) }
                    )
                }
                return Unit
            }

            14 -> {
                val frag = target as ProfileFragment
                ActionDialogFragment().apply {
                    showClose = true
                    title = frag.getString(R.string.menu_item_cerrar_sesion)
                    titleCentered = true
                    // logout confirmation message
                    description = frag.getString(R.string.profile_logout_description)
                    descriptionCentered = true
                    confirmText = frag.getString(R.string.menu_item_cerrar_sesion)
                    // Inside apply, this is the new ActionDialogFragment, so ClickHandler receives
                    // both the dialog and the profile fragment.
                    confirmListener = ClickHandler(9, this, frag)
                    cancelText = frag.getString(R.string.btn_cancel)
                    cancelListener = DismissClickListener(this)
                }.show(frag.parentFragmentManager, "dialogdel")
                return Unit
            }

            else -> {
                // The navigation library's NavHostFragment set-up of the first commit waits in
                // DispatchFunction.2.kt with the kinds that nothing in the build creates.
                return Unit
            }
        }
    }
}
