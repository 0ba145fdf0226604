/*
 * Sends a charge point's favorite state for a user to the server. It fills a FavoriteM with the
 * user id, the charge point id and the addFavorite flag, then wraps it in a FavoriteRequest and
 * the shared BaseRequest envelope. The result is turned into a request body and the call is
 * queued.
 */
package app.requests

import com.welnevo.xmartplace.api.models.favorite.FavoriteM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.favorite.FavoriteRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import app.ui.base.BaseService
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import retrofit2.Callback
import writer.ApiClient

class FavoriteService : BaseService(){

	fun addFavorite(userID:String, stationID:String, addFavorite:Boolean, callback: Callback<BaseResponse>){
		val request= FavoriteRequest()
		request.data=FavoriteM()
		request.data.userID=userID
        request.data.chargePointID=stationID
		request.data.setAddFavorite(addFavorite)
		val body = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
		// enqueue runs the call asynchronously and the method returns nothing, so success or
		// failure reaches the caller only through callback.
		ApiClient.services.favoriteApi.favorite(body).enqueue(callback)
	}
}
