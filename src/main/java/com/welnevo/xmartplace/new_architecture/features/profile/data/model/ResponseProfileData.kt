/*
 * Profile response holder; only user is public, while terms, country and acceptedTerms stay
 * private.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.data.model

import com.welnevo.xmartplace.api.models.user.UserM

data class ResponseProfileData(
    val user: UserM,
    private val terms: List<ResponseProfileTermsV2>,
    private val country: String,
    private val acceptedTerms: Boolean,
)
