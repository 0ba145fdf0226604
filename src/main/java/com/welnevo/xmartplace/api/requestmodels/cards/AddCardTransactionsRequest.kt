/*
 * Holds one User, serialized as "user"; set it before reading it.
 */
package com.welnevo.xmartplace.api.requestmodels.cards

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddCardTransactionsRequest : Serializable
{

    @SerializedName("user")
    lateinit var user: User
}
