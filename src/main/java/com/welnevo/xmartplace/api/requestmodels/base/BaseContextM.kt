package com.welnevo.xmartplace.api.requestmodels.base

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Model for Base Context
 * @property mock Boolean
 */
class BaseContextM : Serializable {

    /**
     * Serialized as "is_mock"; with no setter shown it always stays false once built.
     */
    @SerializedName("is_mock")
    private var mock: Boolean = false
}
