package app.tasks

import app.bridge.MultiRoleHandler
import writer.ApiClient
import app.requests.FavoriteRequestHelper
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.base.EmptyRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import okhttp3.RequestBody

/**
 * Sends an empty request to the list endpoint and enqueues the call with a response handler.
 */
internal object RequestUploader : () -> Unit {

    override fun invoke() {
        // The body wraps an empty request in BaseRequest, then RequestGenerator, before
        // conversion.
        val helper = FavoriteRequestHelper(13)
        val callback = MultiRoleHandler(helper, 13)
        val body: RequestBody = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(EmptyRequest())))
        // enqueue returns at once; the result reaches the handler later, not this caller.
        (ApiClient.instance.service.list2(body) as retrofit2.Call<Any?>).enqueue(callback)
    }
}
