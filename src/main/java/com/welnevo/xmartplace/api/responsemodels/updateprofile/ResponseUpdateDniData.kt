/*
 * Holds the DNI user object mapped from the JSON "user" key into a private, nullable property.
 */
package com.welnevo.xmartplace.api.responsemodels.updateprofile;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.models.user.UserDniM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseUpdateDniData(

    @SerializedName("user")
    private val userDni: UserDniM?

) : Serializable
