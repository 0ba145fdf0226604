/*
 * Gson fills both nullable fields from the expiry_date and reference_code JSON keys.
 */
package com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.model

import com.google.gson.annotations.SerializedName

data class MgmData(
    @SerializedName("expiry_date") private var expiryDate: String?,
    @SerializedName("reference_code") private var referenceCode: String?
)
