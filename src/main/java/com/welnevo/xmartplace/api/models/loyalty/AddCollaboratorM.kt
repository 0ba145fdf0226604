package com.welnevo.xmartplace.api.models.loyalty

/**
 * rImage is an Int, so it is expected to hold a drawable resource id.
 */
class AddCollaboratorM(private val id: Int, private val rImage: Int, private val name: String) {

  fun getId() = id
  fun getName() = name
  fun getRImage() = rImage

}
