/*
 * Builds and sends the create and update requests for a user's payment profile. Each method fills
 * a new PerfilPagoRequest with a UserPerfilM that holds the user id, an optional pay-method token
 * and a PerfilPagoM. That PerfilPagoM carries the name, cifnif, address, postal code, city,
 * country, country code and invited flag. The request is then wrapped through BaseRequest,
 * RequestGenerator and BodyGenerator, and the call is queued with the caller's callback. The
 * update differs only in setting the profile id and requiring a country code.
 */
package app.requests

import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.models.user.UserPerfilM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.perfilpago.PerfilPagoRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import app.ui.base.BaseService
import retrofit2.Call
import retrofit2.Callback
import writer.ApiClient

class PerfilPagoService : BaseService(){

	/**
	 * Nullable postal code, city, country and country code are copied into the model as they are,
	 * nulls included; only token decides whether a PayMethod is attached.
	 */
	fun addPerfilPago(token:String?, userId:String, perfilName: String, perfilNifCif: String, perfilDireccion: String, postalCode: String?, city: String?, country: String?, countryCode: String?, invited: Boolean, callback: Callback<Any>){

		val request=PerfilPagoRequest()
		request.user= UserPerfilM()
		request.user?.setId(userId)
		// With a null token no PayMethod is created, so payMethod keeps whatever default
		// UserPerfilM has.
		if(token!=null){
			request.user?.setPayMethod(PayMethod())
			request.user?.payMethod?.token = token
		}
		request.user?.perfilPagoM= PerfilPagoM()
		request.user?.perfilPagoM?.name=perfilName
		request.user?.perfilPagoM?.cifnif = perfilNifCif
		request.user?.perfilPagoM?.address = perfilDireccion
		request.user?.perfilPagoM?.postalCode=postalCode
		request.user?.perfilPagoM?.city = city
		request.user?.perfilPagoM?.country = country
		request.user?.perfilPagoM?.countryCode = countryCode
		request.user?.perfilPagoM?.isInvited = invited
		// The API's call is cast to Call<Any> on the next line so that it accepts the
		// Callback<Any> this method takes.
		val body = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
		(ApiClient.services.perfilPagoApi.addPerfilPago(body) as Call<Any>).enqueue(callback)
	}

	/**
	 * Unlike addPerfilPago, userId comes before token here, so callers must watch the argument
	 * order; countryCode is non-null in this method.
	 */
	fun updatePerfilPago(userId: String, token:String?, perfilPagoId:Int, perfilName: String, perfilNifCif: String, perfilDireccion: String, postalCode: String?, city: String?, country: String?, countryCode:String, invited: Boolean, callback: Callback<Any>){

		val request=PerfilPagoRequest()
		request.user= UserPerfilM()
		request.user?.setId(userId)
		if(token!=null){
			request.user?.setPayMethod(PayMethod())
			request.user?.payMethod?.token = token
		}
		request.user?.perfilPagoM= PerfilPagoM()
		// Setting the id is the one step addPerfilPago does not perform, tying the body to an
		// existing profile.
		request.user?.perfilPagoM?.id=perfilPagoId
		request.user?.perfilPagoM?.name=perfilName
		request.user?.perfilPagoM?.cifnif = perfilNifCif
		request.user?.perfilPagoM?.address = perfilDireccion
		request.user?.perfilPagoM?.postalCode=postalCode
		request.user?.perfilPagoM?.city = city
		request.user?.perfilPagoM?.country = country
		request.user?.perfilPagoM?.countryCode = countryCode
		request.user?.perfilPagoM?.isInvited = invited
		val body = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
		(ApiClient.services.perfilPagoApi.updatePerfilPago(body) as Call<Any>).enqueue(callback)
	}
}
