/*
 * Lists the known charging operators, each tied to an id string. Gson uses that same string as the
 * constant's JSON name, so decoding turns a JSON id straight into a constant.
 */
package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName

enum class OperatorId(val id: String) {
    @SerializedName("AxVOEBHrI1UI7GnJ")
    MOBIE("AxVOEBHrI1UI7GnJ"),

    @SerializedName("XSexg4WGBGZ6Y1rP")
    IONITY("XSexg4WGBGZ6Y1rP"),

    @SerializedName("s5ln9bNLcJxjeaMD")
    IONITYII("s5ln9bNLcJxjeaMD"),

    @SerializedName("decvVHKFubaIoqEr")
    EDP("decvVHKFubaIoqEr"),

    @SerializedName("gVAaDWKwaIBZ0fuA")
    ENDESA_QA("gVAaDWKwaIBZ0fuA"),

    @SerializedName("tqb5dqVDW1XlkTD0")
    ENDESA("tqb5dqVDW1XlkTD0"),

    @SerializedName("sCEBOarYSPFtUcE9")
    IBERDROLA("sCEBOarYSPFtUcE9"),

    @SerializedName("EZ5ScqxELCYE9jYo")
    A2A("EZ5ScqxELCYE9jYo"),

    @SerializedName("R4xPTWrvc0s7Hxhb")
    ENX("R4xPTWrvc0s7Hxhb"),

    @SerializedName("o54bWP1swgqWd9tr")
    ESGIC("o54bWP1swgqWd9tr"),

    @SerializedName("")
    UNKNOWN("");

    companion object {
        /**
         * Scans every constant in order and falls back to UNKNOWN when nothing matches. Gson
         * decoding of an unlisted id yields null instead.
         */
        fun fromId(operatorId: String): OperatorId {
            return values().find { it.id == operatorId } ?: UNKNOWN
        }
    }

}
