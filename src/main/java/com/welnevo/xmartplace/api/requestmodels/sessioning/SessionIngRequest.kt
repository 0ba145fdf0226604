/*
 * Wraps a session model under the JSON key session, starting from a fresh empty instance.
 */
package com.welnevo.xmartplace.api.requestmodels.sessioning

import com.welnevo.xmartplace.api.models.ingenico.SessionIngM
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SessionIngRequest : Serializable {

    @SerializedName("session")
    var session: SessionIngM = SessionIngM()
}
