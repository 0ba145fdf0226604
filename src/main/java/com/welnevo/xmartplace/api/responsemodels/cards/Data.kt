/*
 * Holds an html string and an mbway Transaction, exposed read-only through getters. Neither can be
 * null.
 */
package com.welnevo.xmartplace.api.responsemodels.cards

import com.welnevo.xmartplace.api.responsemodels.cards.mbway.Transaction

data class Data(
        private val html: String,
        private val transaction: Transaction
) {

    fun getHtml(): String {
        return html
    }

    fun getTransaction(): Transaction {
        return transaction
    }
}
