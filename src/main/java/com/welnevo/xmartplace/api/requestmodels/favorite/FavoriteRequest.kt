/*
 * Wraps one FavoriteM under the key "data"; reading it before assignment throws, being lateinit.
 */
package com.welnevo.xmartplace.api.requestmodels.favorite

import com.welnevo.xmartplace.api.models.favorite.FavoriteM
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FavoriteRequest : Serializable
{
    @SerializedName("data")
    lateinit var data: FavoriteM
}
