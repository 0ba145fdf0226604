/*
 * Groups user, device and term items into one registration payload.
 */
package com.welnevo.xmartplace.api.requestmodels.registration

import com.welnevo.xmartplace.api.models.device.DeviceRequest
import com.welnevo.xmartplace.api.requestmodels.term.TermV2RequestItem

import java.io.Serializable

/**
 * The fields are private and have no accessors, so Gson reads them by reflection.
 */
class RegistrationRequest(
    private var user: RegisterUserRequest,
    private var device: DeviceRequest,
    private var terms: List<TermV2RequestItem>
): Serializable
