package app.payment

import app.error.NetworkError as DataNetworkErrorWrapper
import app.error.ScaleMode.INVALID_RESPONSE as GenericApiError
import app.error.UnknownAppError
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import errors.NetworkError
import errors.ParseError
import errors.ServerError
import errors.UnknownError
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger as Logger
import result.ApiResultOf as ApiResult
import result.Failure
import result.Success

/**
 * One collector for many flows: kind picks the branch, and receiver and extra must hold the types
 * that branch casts them to, or emit throws ClassCastException.
 */
class ViewModelCollector(
    val kind: Int,
    val receiver: Any,
    val extra: Any,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> {
                val terms = value as ApiResult<Any?>
                if (terms is Failure) {
                    val viewModel = receiver as TermsV2ViewModel
                    // The when has no else branch, so it covers every error type the code handles;
                    // only ServerError is logged, with its code.
                    viewModel.error.value = when (val error = terms.appError) {
                        is NetworkError -> DataNetworkErrorWrapper(Throwable(error.error))
                        is ParseError -> GenericApiError
                        is ServerError -> {
                            Logger.tree.log("${error.code} ${error.error}")
                            UnknownAppError(Throwable(error.error))
                        }
                        is UnknownError -> UnknownAppError(Throwable(error.error))
                    }
                } else if (terms is Success) {
                    (extra as Function0<Unit>).invoke()
                }
                return
            }
        }
    }
}
