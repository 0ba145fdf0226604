package app.ui.dispatch

import android.widget.TextView
import androidx.core.text.HtmlCompat
import apierrors.CodedFailure
import apierrors.NoConnectionFailure
import apierrors.ServerFailure
import apierrors.UnexpectedFailure
import base.ErrorStyle
import taldetro.TaldeTroPromotionsError
import taldetro.TaldeTroPromotionsEvent
import taldetro.TaldeTroPromotionsReload
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.user.PhoneM
import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockPaymentMethodFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import extensions.dimensionToPixels
import extensions.fromHtml
import app.dialog.generateQrBitmap
import app.dialog.hide
import app.dialog.show
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.roundToInt
import promoqr.PromoQrEvent
import promoqr.PromoQrUiState
import requestcard.RequestCardError
import requestcard.RequestCardState
import sharedstate.UnlockPaymentState

/**
 * One Function1 whose behaviour is picked by caseIndex; receiver is the object each case casts to
 * and acts on, so the receiver type must match the case number or the cast throws
 * ClassCastException.
 */
class FragmentCallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Unit {
        // Indices 0 to 28 have their own branch; any other value falls to the last branch, which
        // expects a TaldeTroPromotionsEvent and a TaldeTroFragment.
        when (caseIndex) {






            6 -> {
                val state = p1 as PromoQrUiState
                val fragment = receiver as CollaboratorPromoDetailQrFragment
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                (fragment.binding.toolbar.tvTitle as TextView).text = "${fragment.getString(2132018848)} ${state.partnerName}"
                fragment.binding.tvPromoName.text = state.title
                fragment.binding.tvPromoDescription.text = HtmlCompat.fromHtml(state.description, 0, null, null)
                val code = state.code
                // Without a code the code text and QR image are left untouched.
                if (code != null) {
                    fragment.binding.tvPromoCode.text = code
                    // The QR side in pixels comes from a dimension resource, converted and rounded
                    // to the nearest whole pixel.
                    fragment.binding.ivPromoQr.setImageBitmap(generateQrBitmap(dimensionToPixels(fragment.requireContext(), fragment.resources.getDimension(2131165403)).roundToInt(), code))
                }
                return
            }

            7 -> {
                p1 as PromoQrEvent
                receiver as CollaboratorPromoDetailQrFragment
                return
            }













            20 -> {
                val state = p1 as RequestCardState
                val fragment = receiver as RfidRequestCardFragment
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                val profile = state.profile
                if (profile != null) {
                    // Phone prefix and number are copied into a new PhoneM for the recipient.
                    fragment.getViewModel().recipient.j(
                        RfidRequestCardRecipientUi(
                            firstName = profile.firstName,
                            lastName = profile.lastName,
                            email = profile.email,
                            phone = PhoneM().apply {
                                setPrefix(profile.phonePrefix)
                                setNumber(profile.phoneNumber)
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
                    when (val rfidRequestException = state.failure) {
                        is NoConnectionFailure -> {
                            fragment.showErrorCodes(Error("80001", "", ""), ErrorStyle.REQUEST_CARD)
                        }

                        is CodedFailure -> {
                            fragment.showErrorCodes(Error(rfidRequestException.code, ""), ErrorStyle.REQUEST_CARD)
                        }

                        is ServerFailure -> {
                            fragment.showErrorCodes(Error(rfidRequestException.errorCode.code, rfidRequestException.description), ErrorStyle.REQUEST_CARD)
                        }

                        is UnexpectedFailure -> {
                            fragment.showErrorCodes(Error("80001", "", ""), ErrorStyle.REQUEST_CARD)
                        }
                    }
                }
                return
            }

            22 -> {
                val unlockState = p1 as UnlockPaymentState
                (receiver as RfidUnlockPaymentMethodFragment).render(unlockState)
                return
            }







            else -> {
                val event = p1 as TaldeTroPromotionsEvent
                val fragment = receiver as TaldeTroFragment
                if (event is TaldeTroPromotionsError) {
                    // Errors recolour the promotions background; a later state with promotions
                    // clears it back to null.
                    fragment.binding.clPromotions.setBackgroundColor(fragment.resources.getColor(2131100954))
                    fragment.binding.promoErrorCard.root.show()
                    fragment.binding.groupPromosCarrousel.hide()
                } else if (event == TaldeTroPromotionsReload) {
                    // A reload request triggers a fresh promotions load, which comes back as a new
                    // state.
                    fragment.promotionsViewModel.loadPromotions()
                }
                return
            }
        }
    }
}
