/*
 * Carries a single code string that starts empty until assigned.
 */
package com.welnevo.xmartplace.api.requestmodels.codes

import java.io.Serializable

class PromotionalCodeRequest : Serializable
{

    var code = ""
}
