/*
 * Gson-mapped pair of a code type and its MgmData, read from the code_type and mgm_data JSON keys.
 */
package com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.model

import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes
import com.google.gson.annotations.SerializedName

data class IxleLiaDataModel(
    @SerializedName("code_type") var codeType: TypeCodes,
    @SerializedName("mgm_data") var mgmData: MgmData
)
