/*
 * Carries a User; reading it before assignment throws, since it is lateinit.
 */
package com.welnevo.xmartplace.api.requestmodels.cards

import java.io.Serializable

class GenericPaymentMethodRequest : Serializable
{
    lateinit var user: User
}
