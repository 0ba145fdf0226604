/*
 * Request body for a payment transaction, carrying a user id and a payment-method token under the
 * JSON keys user.id and pay_method.token. All properties are private with no getters, so their
 * values leave the object only through reflection-based serialization such as Gson, equals,
 * hashCode and toString.
 */
package com.welnevo.xmartplace.api.models.transaction

import com.google.gson.annotations.SerializedName

class RequestPaymentTransaction (
    @SerializedName("user")
    private val user : UserDto,
    @SerializedName("pay_method")
    private val payMethod : PayMethodDto,
)  {
    data class UserDto (
        @SerializedName("id")
        private val id: String
    )
    data class PayMethodDto (
        @SerializedName("token")
        private val token: String
    )

    /**
     * Delegates to the generated equals of UserDto and PayMethodDto, so two requests match when
     * their id and token strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestPaymentTransaction) return false

        if (user != other.user) return false
        if (payMethod != other.payMethod) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + payMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequestPaymentTransaction(user=$user, payMethod=$payMethod)"
    }

}
