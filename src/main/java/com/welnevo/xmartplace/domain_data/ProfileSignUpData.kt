package com.welnevo.xmartplace.domain_data

/**
 * The club sign-up form's values as the sign-up sends them (loyaltySignUpCoroutine): the user, the
 * surname, the document type and number, the birth date (ddMMyyyy), the phone prefix and number,
 * and the loyalty terms loaded for the form.
 */
data class ProfileSignUpData(
    val userId: String,
    val surname: String,
    val documentType: Int,
    val documentNumber: String,
    val birthdate: String,
    val phoneCode: String,
    val phoneNumber: String,
    val terms: List<TermV2Domain>
)
