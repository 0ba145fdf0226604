/*
 * Pairs an optional promotional code type with optional MgmData, and either value may be null.
 */
package app.promo.ui

import com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.model.MgmData
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes

data class IxleLiaUiModel(
    val codeType: TypeCodes?,
    val mgmData: MgmData?
)
