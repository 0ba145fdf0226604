/*
 * Carries the session object read from the JSON "session" key, declared as a non-null SessionIngM.
 */
package com.welnevo.xmartplace.api.responsemodels.sessioning;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.models.ingenico.SessionIngM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseSessionIngData(

    @SerializedName("session")
    val session: SessionIngM

) : Serializable
