/*
 * A CardMethodPayment variant that holds only a country string.
 */
package com.welnevo.xmartplace.api.models.user

data class FooterCard (
    val country: String
): CardMethodPayment
