/*
 * Pairs an optional LocationM under "data" with a PageM under "page".
 */
package com.welnevo.xmartplace.api.requestmodels.favorite

import com.welnevo.xmartplace.api.models.filter.PageM
import com.welnevo.xmartplace.api.models.location.LocationM
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ListFavoriteRequest : Serializable
{
    @SerializedName("data")
    var data: LocationM? = null

    // Must be assigned before any read, unlike the nullable data.
    @SerializedName("page")
    lateinit var page: PageM
}
