package com.welnevo.xmartplace.api.models.loyalty

/**
 * rImage is an Int, so it is expected to hold a drawable resource id.
 */
class AddCollaboratorM(private val id: Int, private val rImage: Int, private val name: String) {

  fun getId() = id
  fun getName() = name
  fun getRImage() = rImage

  /** The kind of card the entry adds: the id, one of the VIEW_TYPE_ADD_ALIANCE_ values. */
  val viewType: Int get() = id

  /** The card's picture (rImage), as the add-card row reads it. */
  val image: Int get() = rImage

  companion object {
    const val VIEW_TYPE_ADD_ALIANCE_PARTNER = 1
    const val VIEW_TYPE_ADD_ALIANCE_WELNEVO = 4
  }

}
