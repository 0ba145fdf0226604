/*
 * Holds profile update fields; the private properties still take part in the generated equals,
 * hashCode, toString and copy but cannot be read outside.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.presentation.model

data class UpdateProfileUiModel (

    private val documentNumber: String,
    private val secondSurname: String,
    val birthDate: String,
    val firstSurname: String,
    val otpValidated: Boolean,
    val name: String,
    val phoneNumber: String,
    val id: String,
    private val adult: Boolean,
    val email: String,
    val phoneArea: String,
    val documentType: Int,
    private val status: Int,
)
