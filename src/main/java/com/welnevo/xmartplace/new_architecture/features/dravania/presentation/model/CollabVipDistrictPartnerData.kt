/*
 * Partner name, logo and optional description; the id stays private.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model

class CollabVipDistrictPartnerData(
   val name: String,
   private val id: Int,
   val logo: String,
   val description: String?
)
