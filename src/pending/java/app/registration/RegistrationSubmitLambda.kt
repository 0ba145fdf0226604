package app.registration

import com.welnevo.xmartplace.api.models.device.DeviceM
import com.welnevo.xmartplace.api.models.device.DeviceRequest
import com.welnevo.xmartplace.api.requestmodels.registration.RegisterUserRequest
import com.welnevo.xmartplace.api.requestmodels.registration.RegistrationRequest
import com.welnevo.xmartplace.api.requestmodels.term.TermV2RequestItem
import com.welnevo.xmartplace.new_architecture.features.profile.domain.model.SingleSignUp
import com.welnevo.xmartplace.new_architecture.features.register.data.RegisterApiService

/**
 * Builds the registration payload from a sign-up and sends it through this service; the result is
 * whatever registration returns.
 */
internal suspend fun RegisterApiService.submitRegistration(signUp: SingleSignUp) =
    with(signUp) {
        val newInfoRegister = RegisterUserRequest(
            name = name,
            lastName = lastName,
            email = email,
            password = password,
            documentType = documentType.takeIf { !documentNumber.isNullOrEmpty() },
            documentNumber = documentNumber,
            birthdate = birthDate,
            phoneNumber = phoneNumber,
            mgm = mgmReferrerCode != null,
            friendReferralCode = mgmReferrerCode
        )
        val deviceData = DeviceM()

        val device = DeviceRequest(
            deviceToken = deviceData.getUdid(),
            pushToken = deviceData.getNotificationToken() ?: "",
            operatingSystem = deviceData.getOs(),
            osVersion = deviceData.getVersion(),
            deviceModel = deviceData.getModel(),
            deviceName = deviceData.getBrand(),
            carrierName = deviceData.getCarrier(),
            languageId = deviceData.getLanguage(),
            trustable = deviceData.getTrustable(),
            versionApp = deviceData.getVersionApp()
        )
        // A null accepted-terms list becomes an empty list, so the request always carries a list.
        val acceptedTerms = acceptedTerms?.map {
            TermV2RequestItem(
                uuid = it.uuid,
                version = it.version
            )
        } ?: emptyList()
        registration(
            RegistrationRequest(
                registerEntity = newInfoRegister,
                device = device,
                acceptedTerms = acceptedTerms
            )
        )
    }
