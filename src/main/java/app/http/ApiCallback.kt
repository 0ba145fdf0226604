/*
 * Routes the reply of a Retrofit call to a presenter's view, with an integer kind choosing the
 * branch and target holding the presenter. onResponse and onFailure both switch on kind. Kind 1
 * sends the result to a CardOptionsPresenter's view as PaymentCallbacks. Every other kind falls
 * into the else branch, which casts target to PhoneOtpPresenter and reports to its
 * EliminarMotivoFragment. Each outcome is either a screen-specific success action or a call to
 * showErrorCodes.
 */
package app.http

import app.handler.DispatchHandler
import app.hilt.DispatchLambda
import app.card.options.CardOptionsPresenter
import app.card.options.PaymentCallbacks
import com.welnevo.xmartplace.api.responsemodels.perfilpago.ResponsePerilPagoM
import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment
import app.phone.otp.PhoneOtpPresenter
import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.ui.screen.eliminarmotivo.EliminarMotivoFragment
import app.refuel.station.Feature
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.data.GalneBexApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode

/**
 * target is mutable and kind is fixed at construction. Each secondary constructor hard-codes a
 * kind for its parameter type, so Kotlin overload resolution, not a runtime check, decides which
 * branch a callback takes.
 */
class ApiCallback(
    var target: Any?,
    val kind: Int,
) : Callback<Any?> {

    /**
     * The Byte and Char parameters in the constructors for kinds 23 and 25 are never read. They
     * only keep those overloads apart from the kind 16 constructor, which also takes a single
     * ApiCallback.
     */
    constructor(subscriptionsRepositoryImpl: DispatchHandler) : this(target = subscriptionsRepositoryImpl, kind = 19)
    constructor(galneBexDataSourceImpl: ApiCallback) : this(target = galneBexDataSourceImpl, kind = 16)
    constructor(galneBexApiService: GalneBexApiService) : this(target = galneBexApiService, kind = 18)
    constructor(repository: ApiCallback, flag: Byte) : this(target = repository, kind = 23)
    constructor(coreFeature: Feature) : this(target = coreFeature, kind = 24)
    constructor(payMethodsDataSourceImpl: ApiCallback, flag: Char) : this(target = payMethodsDataSourceImpl, kind = 25)
    constructor(payMethodsApiService: PayMethodsApiService) : this(target = payMethodsApiService, kind = 26)
    /** Kind 0, the account removal's reply (PhoneOtpPresenter.removeUser) to its screen, the presenter's view. */
    constructor(phoneOtpPresenter: PhoneOtpPresenter) : this(target = phoneOtpPresenter, kind = 0)

    /** Kind 19's subscriptions repository (DispatchHandler kind 20), which the subscriptions list fetches through. */
    val repository: DispatchHandler
        get() = target as DispatchHandler

    // Kind 27's reply waits in ApiCallback.2.kt with its screen. Kind 1 is a card's billing profile saved (CardOptionsPresenter.updateProfile), its presenter's view the card options screen.
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        // Any kind other than 1 casts target to PhoneOtpPresenter here. Neither branch calls
        // hideLoading, unlike onResponse, so only an HTTP reply hides the loading indicator.
        when (kind) {
            1 -> {
                ((target as CardOptionsPresenter).view as PaymentCallbacks?)?.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
            }
            else -> {
                ((target as PhoneOtpPresenter).view as EliminarMotivoFragment?)?.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            1 -> {
                val cls = target as CardOptionsPresenter
                // The view is nullable, so every later step re-reads cls.view and skips itself
                // when the view is null. hideLoading runs before the status is checked, so it runs
                // on every HTTP reply.
                val service = cls.view as PaymentCallbacks?
                service?.hideLoading()

                // isSuccessful covers only HTTP 2xx. A 2xx whose response is not "ok" shows the
                // body's own error, which may be null, while a non-2xx shows the fixed code 80002.
                // Transport failures in onFailure use 80001.
                if (response.isSuccessful) {
                    val body = response.body() as ResponsePerilPagoM?
                    if (body?.response == "ok") {
                        // The success path needs the view to be an OpcionesTarjetaFragment, not
                        // just any PaymentCallbacks, or this cast throws.
                        val service2 = cls.view as PaymentCallbacks?
                        if (service2 != null) {
                            (service2 as OpcionesTarjetaFragment).onPaymentProfileUpdated()
                        }
                    } else {
                        val service2 = cls.view as PaymentCallbacks?
                        if (service2 != null) {
                            val body2 = response.body() as ResponsePerilPagoM?
                            service2.showErrorCodes(body2?.error, AnalyticsNoOpAction.UNIT_ONE)
                        }
                    }
                } else {
                    val service2 = cls.view as PaymentCallbacks?
                    service2?.showErrorCodes(Error(ErrorCode.TECH_ERROR.code, "", ""), AnalyticsNoOpAction.UNIT_ONE)
                }
            }
            else -> {
                val cls = target as PhoneOtpPresenter
                val api = cls.view as EliminarMotivoFragment?
                api?.hideLoading()

                if (response.isSuccessful) {
                    // A 2xx reply with no body gives null here. null is not "ok", so control
                    // reaches the error branch, and showErrorCodes receives a null error.
                    val body = response.body() as BaseResponse?
                    if (body?.response == "ok") {
                        // On success nothing is shown directly. The fragment's welnevoLogout is
                        // given a DispatchLambda built from the same fragment with kind 14.
                        val api2 = cls.view as EliminarMotivoFragment?
                        api2?.welnevoLogout(DispatchLambda(api2, 14))
                    } else {
                        val api2 = cls.view as EliminarMotivoFragment?
                        if (api2 != null) {
                            val body2 = response.body() as BaseResponse?
                            api2.showErrorCodes(body2?.error, AnalyticsNoOpAction.UNIT_ONE)
                        }
                    }
                } else {
                    val api2 = cls.view as EliminarMotivoFragment?
                    api2?.showErrorCodes(Error(ErrorCode.TECH_ERROR.code, "", ""), AnalyticsNoOpAction.UNIT_ONE)
                }
            }
        }
    }
}
