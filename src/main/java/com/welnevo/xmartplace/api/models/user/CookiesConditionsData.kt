/*
 * Holds the cookie terms read from the "cookies" JSON key and lets them be read or replaced as a
 * whole.
 */
package com.welnevo.xmartplace.api.models.user

import com.welnevo.xmartplace.domain_data.TermElement
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CookiesConditionsData: Serializable {

    @SerializedName("cookies")
    var cookies = arrayListOf<TermElement>()

    fun elements(): List<TermElement> = cookies

    fun setTerms(terms: List<TermElement>) {
        // The terms are copied into a new list, so later changes to the caller's list do not reach
        // this object.
        cookies = ArrayList(terms)
    }


}
