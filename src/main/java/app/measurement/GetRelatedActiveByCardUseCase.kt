/*
 * Retrofit callback for calls that return a BaseResponse: onFailure ignores every error, and
 * onResponse reads the body only when the HTTP response is successful.
 */
package app.measurement

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetRelatedActiveByCardUseCase(@JvmField val mode: Int) :
    Callback<BaseResponse> {

    override fun onFailure(call: Call<BaseResponse>?, e: Throwable?) {
    }

    override fun onResponse(call: Call<BaseResponse>?, response: Response<BaseResponse>?) {
        if (response!!.isSuccessful) {
            val body = response.body()
            body?.response == "ok"
        }
    }
}
