/*
 * Immutable response holding a Data payload and a response string, read through getters.
 */
package com.welnevo.xmartplace.api.responsemodels.cards

data class ResponseTokenizeSibs(
        private val data: Data,
        private val response: String
) {

    fun getData(): Data {
        return data
    }

    fun getResponse(): String {
        return response
    }
}
