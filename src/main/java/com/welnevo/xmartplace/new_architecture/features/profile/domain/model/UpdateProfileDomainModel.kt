/*
 * Holds profile update values immutably; unlike ProfileDomainModel it splits the surname in two
 * and adds otpValidated, adult and status fields.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.domain.model

data class UpdateProfileDomainModel(
    val documentNumber: String,
    val secondSurname: String,
    val birthDate: String,
    val firstSurname: String,
    val otpValidated: Boolean,
    val name: String,
    val phoneNumber: String,
    val id: String,
    val adult: Boolean,
    val email: String,
    val phoneArea: String,
    val documentType: Int,
    val status: Int,
)
