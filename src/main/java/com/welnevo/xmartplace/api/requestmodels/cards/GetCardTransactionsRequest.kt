/*
 * Wraps a FilterTransaction serialized under "filter"; the lateinit field throws if read before
 * assignment.
 */
package com.welnevo.xmartplace.api.requestmodels.cards

import com.welnevo.xmartplace.api.models.filter.FilterTransaction
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetCardTransactionsRequest : Serializable
{

    @SerializedName("filter")
    lateinit var filter: FilterTransaction


}
