package com.welnevo.xmartplace.api.requestmodels.pathing

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * DTO for sending the pathing to the backend
 */
class PathingRequest : Serializable {

    /**
     * Lateinit with no default, so data must be assigned before serialization or reading it
     * throws.
     */
    @SerializedName("data")
    lateinit var data : PathingRequestData
}
