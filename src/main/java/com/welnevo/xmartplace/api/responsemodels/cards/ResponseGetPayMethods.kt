/*
 * Response model whose data payload Gson fills from the data key. Reading data before it is set
 * throws.
 */
package com.welnevo.xmartplace.api.responsemodels.cards

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ResponseGetPayMethods : BaseResponse(), Serializable {

    @SerializedName("data")
    lateinit var data: ResponseGetPayMethodsData
}
