/*
 * Holds a user profile as immutable values, keeping the mobile number both whole and split into
 * prefix and number.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.domain.model

data class ProfileDomainModel(
    val id: String,
    val name: String,
    val surname: String,
    val email: String,
    val documentType: Int,
    val documentId: String,
    val birthDate: String,
    val mobileFullNumber: String,
    val mobilePrefix: String,
    val mobileNumber: String,
)
