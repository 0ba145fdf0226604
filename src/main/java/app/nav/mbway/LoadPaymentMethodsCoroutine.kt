package app.nav.mbway

import app.payment.ViewModelCollector
import errors.UnknownError
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import kotlinx.coroutines.flow.catch
import writer.AppPreferences

// Loads the payment methods; falls back to the stored user and country when none are given.
suspend fun LoadPaymentMethodsCoroutine(
    userId: String?,
    countryCode: String?,
    viewModel: PaymentMethodsViewModel,
    forceRefresh: Boolean
) {
    // An explicit argument wins, and only a null one falls back to the stored value.
    val resolvedUserId: String? = userId ?: AppPreferences.getUser().id
    val resolvedCountryCode: String? = countryCode ?: AppPreferences.getCountry()
    val state = viewModel.state
    // If either value is still null, the error is stored and isLoading is never set.
    if (resolvedUserId == null || resolvedCountryCode == null) {
        var before: PayMethodsState
        // This re-reads state.value until state.compareAndSet returns true, so the copy always starts from the
        // latest state.
        do {
            before = state.value
        } while (!state.compareAndSet(before, before.copy(error = UnknownError("User and country are mandatory params"))))
        return
    }
    var before2: PayMethodsState
    do {
        before2 = state.value
    } while (!state.compareAndSet(before2, before2.copy(isLoading = true)))
    val rawFlow = viewModel.getPayMethodsUseCase.load(resolvedUserId, forceRefresh)
    val caught = rawFlow.catch { PaymentMethodsErrorHandler(viewModel, 1).handleError(it) }
    // The resolved country code goes to the collector, even when it came from preferences.
    caught.collect(ViewModelCollector(9, viewModel, resolvedCountryCode))
}
