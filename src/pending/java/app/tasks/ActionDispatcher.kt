package app.tasks

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.DetailPromotionalCodeFragment
import com.welnevo.xmartplace.new_architecture.features.support.presentation.SupportSendFragment
import com.welnevo.xmartplace.new_architecture.features.support.presentation.viewmodel.SupportViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMethodFragment
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundFragment
import com.welnevo.xmartplace.ui.screen.terminosycondiciones.DeferredTermsFragment
import com.welnevo.xmartplace.ui.screen.voucher.VoucherQrFragment
import com.welnevo.xmartplace.ui.screen.webservice3ds.PaymentErrorFragment
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebViewInfoSubsActivity
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import android.app.Dialog
import androidx.lifecycle.viewModelScope
import kotlin.Unit
import callbacks.ActionHolder
import callbacks.CallbackHolder
import databinding.SupportSendBinding
import app.error.UnknownAppError
import helpers.NavHelpers
import scopes.CoroutineBuilders
import shared.EventFactory
import support.SendSupportTask
import validation.Validators
import viewmodels.ViewModelLookup
import app.dialog.ViewExtensions

/** Runs one of several small actions on [target], selected by [kind]. */
class ActionDispatcher(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Each kind casts target to a different type, so a kind paired with the wrong target fails
     * with a ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as SplashFragment).requireActivity().finish()
                return Unit
            }
            1 -> {
                val fragment = target as DeferredTermsFragment
                with(fragment) {
                    showLoading()
                    val model = termsViewModel
                    // Terms are saved only once the terms value carries a uuid; otherwise the view
                    // model error is set instead, and the loading shown above is not hidden here.
                    val termsEnabled = model.termsV2Domain.value
                    if (termsEnabled != null) {
                        model.saveTerms(mapOf(termsEnabled.uuid to true))
                    } else {
                        val error = Throwable("Terms and conditions uuid must be set before able to accepted them")
                        model.error.setValue(UnknownAppError(error))
                    }
                    return Unit
                }
            }
            6 -> {
                val fragment = target as PellaRiaMethodFragment
                val parent = fragment.parentFragment
                if (parent != null) {
                    // Returns the view model scoped to the parent fragment. A missing parent or a
                    // missing model both end in the same exception.
                    val model = ViewModelLookup(parent).get(PellaRiaViewModel::class.java) as PellaRiaViewModel?
                    if (model != null) return model
                }
                throw Exception("No Parent Fragment")
            }
            7 -> {
                val fragment = target as VoucherQrFragment
                with(fragment) {
                    trackBackClick()
                    NavHelpers.findNavController(this).popBackStack()
                    return Unit
                }
            }
            13 -> {
                val fragment = target as SupportSendFragment
                val email = ViewExtensions.cleanText((fragment.binding as SupportSendBinding).etEmail.text.toString())
                val title = (fragment.binding as SupportSendBinding).etAsunto.text.toString()
                val description = (fragment.binding as SupportSendBinding).etMensaje.text.toString()
                var isValid = true
                // The checks do not stop early, so every invalid field shows its error at the same
                // time. A blank email fails both the blank check and the format check, and the
                // second message replaces the first.
                if (email.isBlank()) {
                    (fragment.binding as SupportSendBinding).tilEmail.error = fragment.getString(2132017738)
                    ViewExtensions.showError((fragment.binding as SupportSendBinding).tilEmail)
                    isValid = false
                }
                if (!Validators.isEmail(email)) {
                    (fragment.binding as SupportSendBinding).tilEmail.error = fragment.getString(2132018398)
                    ViewExtensions.showError((fragment.binding as SupportSendBinding).tilEmail)
                    isValid = false
                }
                if (title.isBlank()) {
                    (fragment.binding as SupportSendBinding).tilAsunto.error = fragment.getString(2132017738)
                    ViewExtensions.showError((fragment.binding as SupportSendBinding).tilAsunto)
                    isValid = false
                }
                if (description.isBlank()) {
                    (fragment.binding as SupportSendBinding).tilMensaje.error = fragment.getString(2132017738)
                    ViewExtensions.showError((fragment.binding as SupportSendBinding).tilMensaje)
                    isValid = false
                }
                // Sending runs in the view model scope, so leaving the fragment does not cancel
                // it.
                if (isValid) {
                    val viewModel = fragment.viewModelLazy.value as SupportViewModel
                    CoroutineBuilders.launch(
                        viewModel.viewModelScope, null, null,
                        SendSupportTask(viewModel, email, title, description, null), 3
                    )
                }
                return Unit
            }
            15 -> {
                val fragment = target as PellaRiaRefundFragment
                // Pops back to and including the refund success destination.
                NavHelpers.findNavController(fragment).popBackStackTo(R.id.pellaRiaRefundSuccessFragment, true)
                return Unit
            }
            17 -> {
                val fragment = target as DetailPromotionalCodeFragment
                fragment.navigate()
                return Unit
            }
            18 -> {
                (target as Dialog).dismiss()
                return Unit
            }
            21 -> {
                val receiver = target as ActionHolder
                receiver.action.invoke()
                return Unit
            }
            22 -> {
                val receiver = target as CallbackHolder
                receiver.action.invoke()
                return Unit
            }
            23 -> {
                val receiver = target as CallbackHolder
                receiver.action.invoke()
                return Unit
            }
            24 -> {
                val model = (EventFactory.create(null, null, null, 15, "recarga"))
                model.action = "clic boton"
                model.label = "¡ups!_ok, entendido"
                val fragment = target as PaymentErrorFragment
                fragment.setupEventAnalytics(model, fragment.screenName())
                // Unlike kind 15, this pop keeps the refund success destination on the stack.
                NavHelpers.findNavController(fragment).popBackStackTo(R.id.pellaRiaRefundSuccessFragment, false)
                return Unit
            }
            else -> {
                val activity = target as WebViewInfoSubsActivity
                activity.finish()
                return Unit
            }
        }
    }
}
