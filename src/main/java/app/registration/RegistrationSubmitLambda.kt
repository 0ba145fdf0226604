/*
 * Maps a SingleSignUp to one RegistrationRequest of user, device and accepted terms, then sends it
 * through the service's registration call, whose result is returned.
 */
package app.registration

import com.welnevo.xmartplace.api.models.device.DeviceM
import com.welnevo.xmartplace.api.models.device.DeviceRequest
import com.welnevo.xmartplace.api.requestmodels.registration.RegisterUserRequest
import com.welnevo.xmartplace.api.requestmodels.registration.RegistrationRequest
import com.welnevo.xmartplace.api.requestmodels.term.TermV2RequestItem
import com.welnevo.xmartplace.new_architecture.features.profile.domain.model.SingleSignUp
import com.welnevo.xmartplace.new_architecture.features.register.data.RegisterApiService

internal suspend fun RegisterApiService.submitRegistration(signUp: SingleSignUp) =
    with(signUp) {
        // lastName goes to firstSurname. documentType is sent only when documentNumber is neither
        // null nor empty, e.g. a null number sends a null type. hasInvitation is true for any
        // non-null mgmReferrerCode, an empty one included.
        val newInfoRegister = RegisterUserRequest(
            name = name,
            firstSurname = lastName,
            email = email,
            password = password,
            documentType = documentType.takeIf { !documentNumber.isNullOrEmpty() },
            documentNumber = documentNumber,
            birthDate = birthDate,
            phoneNumber = phoneNumber,
            hasInvitation = mgmReferrerCode != null,
            invitationCode = mgmReferrerCode
        )
        val deviceData = DeviceM()

        // Device fields are read from a new DeviceM; a null notificationToken is sent as an empty
        // string.
        val device = DeviceRequest(
            udid = deviceData.udid,
            notificationToken = deviceData.notificationToken ?: "",
            os = deviceData.os,
            version = deviceData.version,
            model = deviceData.model,
            brand = deviceData.brand,
            carrier = deviceData.carrier,
            language = deviceData.language,
            trustable = deviceData.trustable,
            appVersion = deviceData.versionApp
        )
        // On the right, acceptedTerms is still the sign-up's list because the local is not yet
        // declared; a null list becomes an empty one, and each term keeps only uuid and version.
        val acceptedTerms = acceptedTerms?.map {
            TermV2RequestItem(
                uuid = it.uuid,
                version = it.version
            )
        } ?: emptyList()
        registration(
            RegistrationRequest(
                user = newInfoRegister,
                device = device,
                terms = acceptedTerms
            )
        )
    }
