/*
 * Holds an email and a user id, both read from JSON.
 */
package com.welnevo.xmartplace.api.models.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserEmailM: Serializable {

    @SerializedName("email")
    var email : String = ""

    /**
     * Reading this before it has been set throws.
     */
    @SerializedName("id")
    lateinit var idUser: String
}
