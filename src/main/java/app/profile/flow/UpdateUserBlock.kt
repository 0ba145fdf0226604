/*
 * Sends a profile update for the given id and maps the returned fields into an
 * UpdateProfileDomainModel with no null values.
 */
package app.profile.flow

import com.welnevo.xmartplace.new_architecture.features.profile.data.ProfileApiService
import com.welnevo.xmartplace.new_architecture.features.profile.data.model.RequestUpdateProfileDataModel
import com.welnevo.xmartplace.new_architecture.features.profile.domain.model.UpdateProfileDomainModel

suspend fun ProfileApiService.updateUserBlock(
    id: String,
    body: RequestUpdateProfileDataModel): UpdateProfileDomainModel {
    val response = updateUser(id, body)
    // Missing strings become empty, missing flags false and missing numbers 0, so a caller cannot
    // tell a returned false or 0 from an absent field.
    return UpdateProfileDomainModel(
        documentNumber = response.documentNumber ?: ""   ,
        secondSurname = response.secondSurname ?: "",
        birthDate = response.birthDate ?: "",
        firstSurname = response.firstSurname ?: "",
        otpValidated = response.otpValidated ?: false,
        name = response.name ?: "",
        phoneNumber = response.phoneNumber ?: "",
        id = response.id ?: "",
        adult = response.adult ?: false,
        email = response.email ?: "",
        phoneArea = response.phoneArea ?: "",
        documentType = response.documentType ?: 0,
        status = response.status ?: 0,
    )
}
