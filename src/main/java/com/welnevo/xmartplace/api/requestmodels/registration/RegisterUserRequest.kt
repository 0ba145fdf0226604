/*
 * Carries the user's registration fields and maps them to snake_case JSON keys. The birth date
 * passed in is not sent itself. A copy with every slash removed is sent under birth_date instead.
 */
package com.welnevo.xmartplace.api.requestmodels.registration

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * For example, a birthDate of 01/02/1990 yields 01021990, and the Transient field holding the
 * original is skipped by Gson.
 */
data class RegisterUserRequest(
    val name: String,
    @SerializedName("first_surname")
    private val firstSurname: String,
    @SerializedName("second_surname")
    private val secondSurname: String? = null,
    var email: String,
    var password: String,
    @SerializedName("document_type")
    var documentType: Int?,
    @SerializedName("document_number")
    var documentNumber: String?,
    @Transient
    val birthDate: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("has_invitation")
    val hasInvitation: Boolean,
    @SerializedName("invitation_code")
    val invitationCode: String?
) : Serializable{
    // Birth date sent to the backend without separators
    @SerializedName("birth_date")
    val _birthDate: String = birthDate.replace("/", "")
}
