/*
 * Carries one sign-up's data; email, password and the document fields stay mutable, and
 * acceptedTerms may be null.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.domain.model

import com.welnevo.xmartplace.domain_data.TermV2Domain

class SingleSignUp(
    val name: String,
    val lastName: String,
    var email: String,
    var password: String,
    var documentType: Int,
    var documentNumber: String,
    val birthDate: String,
    val phoneNumber: String,
    val acceptedTerms: List<TermV2Domain>?
) {
    /**
     * It is outside the constructor, so it starts null until assigned.
     */
    var mgmReferrerCode: String? = null
}
