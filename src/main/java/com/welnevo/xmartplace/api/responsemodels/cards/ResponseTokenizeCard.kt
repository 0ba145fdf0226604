/*
 * Response to a card tokenize call with data and a response string. Its JSON error object is read
 * into CustomError and turned into an Error only when requested.
 */
package com.welnevo.xmartplace.api.responsemodels.cards

import com.welnevo.xmartplace.api.models.error.Error
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ResponseTokenizeCard : Serializable {

    @SerializedName("error")
    private var customError: CustomError? = null

    /**
     * There is no SerializedName here, so Gson matches the JSON key data.
     */
    lateinit var data: ResponseTokenizeCardData
    private var response: String? = null

    fun getError(): Error? {
        // Returns null when there is no error. Otherwise it builds a new Error from the code,
        // message and description on every call.
        return customError?.run {
            Error(getCode(), getMessage(), getDescription())
        }
    }

    fun getResponse(): String? {
        return response
    }

    data class CustomError(
            private val code: String,
            private val message: String,
            private val description: String
    ) {

        fun getCode(): String {
            return code
        }

        fun getMessage(): String {
            return message
        }

        fun getDescription(): String {
            return description
        }
    }
}
