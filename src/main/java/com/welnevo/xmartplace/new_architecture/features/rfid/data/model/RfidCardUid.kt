/*
 * Wraps a single card UID as a request body sent under the key uid.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.data.model

import com.welnevo.xmartplace.api.requestmodels.base.IBaseRequest

data class RfidCardUid(
    private val uid: String
) : IBaseRequest
