/*
 * Fetches the stored user's profile and maps it to a ProfileDomainModel, using empty strings and
 * document type 1 for missing fields. A status other than "ok" throws NullBodyException with the
 * response's error code, a missing user id in the response throws it with null, and a stored user
 * without an id fails at the !! before any request.
 */
package app.profile.flow

import app.milestones.detail.ProfileDataSource
import com.welnevo.xmartplace.new_architecture.features.profile.data.ProfileApiService
import com.welnevo.xmartplace.new_architecture.features.profile.domain.model.ProfileDomainModel
import result.NullBodyException

suspend fun ProfileApiService.getProfileBlock(context: ProfileDataSource): ProfileDomainModel {
    val response = getProfile(context.preferences.getUser().id!!)

    // The prefix prefers areaCodeSocial and falls back to areacode if it is null or its getter
    // throws. A leading plus is dropped and the rest must parse as an integer, so "+044" becomes
    // "44", while a non-numeric code falls back to the default.
    return if (response.status == "ok") ProfileDomainModel(
        id = response.data.user.id ?: throw NullBodyException(null),
        name = response.data.user.name ?: "",
        surname = response.data.user.surname ?: "",
        email = response.data.user.email ?: "",
        documentType = response.data.user.documentType ?: 1,
        documentId = response.data.user.documentNumber ?: "",
        birthDate = response.data.user.birthdate ?: "",
        mobileFullNumber = response.data.user.phone?.number ?: "",
        mobilePrefix = response.data.user.phone?.let {
            (runCatching { it.areaCodeSocial }.getOrNull() ?: it.areacode).removePrefix("+").toIntOrNull()?.toString()
        } ?: "34", // Return the fetched areaCode or "34" if not available
        mobileNumber = response.data.user.phone?.number ?: ""
    ) else throw NullBodyException(response.error?.code)
}
