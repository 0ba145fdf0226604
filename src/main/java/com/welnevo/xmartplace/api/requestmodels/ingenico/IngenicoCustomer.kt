package com.welnevo.xmartplace.api.requestmodels.ingenico

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Holds a non-null Device under "device", created along with each instance.
 */
class IngenicoCustomer : Serializable
{

    @SerializedName("device")
    var device = Device()
}
