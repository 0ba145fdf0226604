package com.welnevo.xmartplace.new_architecture.features.profile.data.model

import com.welnevo.xmartplace.api.models.error.Error

/**
 * The profile reply: status "ok" with data.user, or another status with the error.
 */
data class ResponseProfileDTO(
    val status: String,
    val data: ResponseProfileData,
    val error: Error?
)
