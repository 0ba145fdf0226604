package app.ui.dispatch

import app.payment.ChargeItem
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockPaymentMethodFragment
import errors.ParseError as CodedFailure
import errors.NetworkError as NoConnectionFailure
import errors.ServerError as ServerFailure
import errors.UnknownError as UnexpectedFailure
import app.ui.base.ErrorStyle
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.user.PhoneM
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi
import app.profile.ShowError as RequestCardError
import app.profile.ProfileState as RequestCardState

/**
 * One Function1 whose behaviour is picked by caseIndex; receiver is the object each case casts to
 * and acts on, so the receiver type must match the case number or the cast throws
 * ClassCastException.
 */
class FragmentCallbackDispatcher(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    // Not a FunctionReferenceImpl: that one is a Function<Any?>, and the state and event collectors take an (S) -> Unit.
    // The reference's arity, owner, name, signature and flags are only for reflection; nothing reads them.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Unit {
        // Indices 0 to 28 have their own branch; any other value falls to the last branch, which
        // expects a TaldeTroPromotionsEvent and a TaldeTroFragment.
        when (caseIndex) {



















            20 -> {
                val state = p1 as RequestCardState
                val fragment = receiver as RfidRequestCardFragment
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                val profile = state.profileUiModel
                if (profile != null) {
                    // Phone prefix and number are copied into a new PhoneM for the recipient.
                    fragment.viewModel.recipient.setValue(
                        RfidRequestCardRecipientUi(
                            name = profile.name,
                            lastName = profile.surname,
                            email = profile.email,
                            phone = PhoneM().apply {
                                areacode = profile.mobilePrefix
                                number = profile.mobileNumber
                            }
                        )
                    )
                }
                return
            }

            21 -> {
                val state = p1 as RequestCardError
                val fragment = receiver as RfidRequestCardFragment
                // Each failure kind maps to an error code; connection and unexpected failures
                // share the same fixed code.
                if (state is RequestCardError) {
                    when (val rfidRequestException = state.error) {
                        is NoConnectionFailure -> {
                            fragment.showErrorCodes(Error("80001", "", ""), ErrorStyle.REQUEST_CARD)
                        }

                        is CodedFailure -> {
                            fragment.showErrorCodes(Error(rfidRequestException.code, ""), ErrorStyle.REQUEST_CARD)
                        }

                        is ServerFailure -> {
                            fragment.showErrorCodes(Error(rfidRequestException.code.code, rfidRequestException.error), ErrorStyle.REQUEST_CARD)
                        }

                        is UnexpectedFailure -> {
                            fragment.showErrorCodes(Error("80001", "", ""), ErrorStyle.REQUEST_CARD)
                        }
                    }
                }
                return
            }








            22 -> {
                // The unlock's picked method is drawn in the picker's row, as the reference names it.
                (receiver as RfidUnlockPaymentMethodFragment).onPaymentMethodSelected(p1 as ChargeItem)
                return
            }
            else -> {
                // The body of the else (the TaldeTroFragment promotions event) waits in
                // FragmentCallbackDispatcher.2.kt with the other branches that nothing in the build creates.
                return
            }
        }
    }
}
