/*
 * Carries only a URL string, with no validation.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model

class CollabVipDistrictUrlDetailData(
   val url: String
)
