package com.welnevo.xmartplace.ui.screen.mediospago

import java.io.Serializable

/** What a payment web page is opened with; it travels in the page's arguments under "web_url". */
sealed class TransactionWebModel : Serializable {
    /** A SIBS page: the status kind it reports, its login page and the pages that mean an invalid or failed card. */
    data class Url(
        val typeStatus: Int,
        val urlLogin: String,
        val invalidUrl: String,
        val failUrl: String,
    ) : TransactionWebModel()
}
