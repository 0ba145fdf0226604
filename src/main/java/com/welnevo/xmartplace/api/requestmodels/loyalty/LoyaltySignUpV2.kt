/*
 * Combines one User with a list of Terms; the nested classes keep their fields private, so values
 * come in through their constructors.
 */
package com.welnevo.xmartplace.api.requestmodels.loyalty

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoyaltySignUpV2(
   val user: User,
   val terms: List<Terms>
) : Serializable {

    /**
     * status defaults to true, so Terms(uuid) alone yields a true status.
     */
    data class Terms(
        private val uuid: String,
        private val status: Boolean = true
    )

    /**
     * mgmInvitationCode alone is nullable; id carries no SerializedName, unlike the other fields.
     */
    data class User(
        private val id: String,
        @SerializedName("birth_date")
        private val birthDate: String,
        @SerializedName("document_type")
        private val documentType: Int,
        @SerializedName("document_number")
        private val documentNumber: String,
        @SerializedName("phone_number")
        private val phoneNumber: String,
        @SerializedName("invitation_code")
        private var mgmInvitationCode: String?,
    )
}
