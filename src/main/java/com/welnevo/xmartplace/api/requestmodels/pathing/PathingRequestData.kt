/*
 * Holds the user identifier and pathing payload, which Gson writes under the keys user_id and
 * pathing.
 */
package com.welnevo.xmartplace.api.requestmodels.pathing

import com.welnevo.xmartplace.api.models.pathing.PathingM
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Pathing data container
 */
class PathingRequestData : Serializable {
    @SerializedName("user_id")
    var userID : String = ""

    @SerializedName("pathing")
    var pathing : PathingM = PathingM()
}
