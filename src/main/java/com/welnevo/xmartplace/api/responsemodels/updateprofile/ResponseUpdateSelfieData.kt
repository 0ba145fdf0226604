/*
 * Holds the selfie user object from the JSON "user" key, the same key the DNI data uses, but typed
 * as UserSelfieM.
 */
package com.welnevo.xmartplace.api.responsemodels.updateprofile;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.models.user.UserSelfieM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseUpdateSelfieData(

    @SerializedName("user")
    private val userSelfie: UserSelfieM?

) : Serializable
