/*
 * Request body whose single card id Gson writes under the key card_id.
 */
package com.welnevo.xmartplace.new_architecture.features.alliance.data.model

import com.google.gson.annotations.SerializedName

class UnLinkCarrefourCardRequest(
    @SerializedName("card_id")
    private val cardId: String
)
