/*
 * Holds profile fields for display, keeping the phone both whole and split into prefix and number.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.presentation.model

data class ProfileUiModel (

    val id: String,
    val name: String,
    val surname: String,
    val email: String,
    val documentType: Int,
    val documentId: String,
    val birthDate: String,
    val mobileFullNumber: String,
    val mobilePrefix: String,
    val mobileNumber: String
)
