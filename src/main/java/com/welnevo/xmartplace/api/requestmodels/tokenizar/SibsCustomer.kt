/*
 * Carries a customer's email and name for a Gson-serialized request. Both default to empty strings
 * and are changed through the setters.
 */
package com.welnevo.xmartplace.api.requestmodels.tokenizar

import com.google.gson.annotations.SerializedName

data class SibsCustomer(
        @SerializedName("customer_email")
        private var customerEmail: String = "",
        @SerializedName("sibs_name")
        private var customerName: String = ""
) {

    fun setCustomerEmail(customerEmail: String) {
        this.customerEmail = customerEmail
    }

    fun setCustomerName(customerName: String) {
        this.customerName = customerName
    }
}
