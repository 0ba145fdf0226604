/*
 * Holds a promotional code's type together with its MgmData, and either field may be null.
 */
package com.welnevo.xmartplace.new_architecture.features.promotional_codes.domain.model

import com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.model.MgmData
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes

data class IxleLiaDomainModel(
    val codeType: TypeCodes?,
    val mgmData: MgmData?
)
