/*
 * Routes several DeferredTermsFragment events through one callback type, with kind deciding how
 * the argument is cast and used. Kind 0 turns an API failure into a fixed error message. Kind 1
 * renders the terms text as HTML in the web view. Kind 2 logs the user out and passes the outcome
 * to an ExitConfirmListener bound to the bottom sheet. Every other kind launches
 * TermsCollectCoroutine in the terms view model's scope, with an action that dismisses the sheet.
 */
package app.ui.screens

import kotlinx.coroutines.launch
import app.error.ApiError
import app.ui.base.AnalyticsNoOpAction
import app.recharge.DismissDialogAction
import app.dispatch.ExitConfirmListener
import app.ui.dispatch.TermsCollectCoroutine
import app.ui.binding.DeferredTermsBinding

import com.google.android.material.bottomsheet.BottomSheetDialog

import androidx.lifecycle.viewModelScope

import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.domain_data.TermV2Domain
import com.welnevo.xmartplace.ui.screen.terminosycondiciones.DeferredTermsFragment


class DeferredTermsHandler(
    private val fragment: DeferredTermsFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // The error's details are not read, so every failure shows the same code "80001".
                val apiError = p0 as ApiError
                fragment.hideLoading()
                fragment.showErrorCodes(
                    Error("80001", "", ""),
                    AnalyticsNoOpAction.UNIT_ONE
                )
            }

            1 -> {
                // A null domain loads nothing. A null message loads an empty page.
                val domain = p0 as TermV2Domain?
                domain?.let {
                    (fragment.binding as DeferredTermsBinding).webView.loadDataWithBaseURL(null, domain.message ?: "", "text/html", "UTF-8", null)
                }
            }

            2 -> {
                val dialog = p0 as BottomSheetDialog
                val exit = ExitConfirmListener(
                        12,
                        fragment,
                        dialog
                    )
                // The exit listener receives whatever welnevoLogout passes to its callback.
                fragment.welnevoLogout { exit(it) }
            }

            else -> {
                val dialog = p0 as BottomSheetDialog
                val model = fragment.termsViewModel
                // Launching in viewModelScope ties the coroutine to the view model, not the
                // fragment's view, and it is cancelled when the view model is cleared.
                model.viewModelScope.launch(block = TermsCollectCoroutine(
                        model,
                        DismissDialogAction(dialog, 1),
                        null
                    ))
            }
        }
    }
}
