/*
 * Holds one term or consent item as decoded from JSON by Gson and converts it to the domain
 * TermElement. The no-argument constructor supplies defaults for keys the JSON omits, such as
 * revocable true and checked false.
 */
package com.welnevo.xmartplace.api.models.terms

import com.welnevo.xmartplace.domain_data.TermElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TermM : Serializable {

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("uuid")
    lateinit var uuid: String

    @SerializedName("type")
    var type = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("required")
    var required = false

    @SerializedName("revocable")
    var revocable: Boolean = true

    @SerializedName("is_checked")
    var checked: Boolean = false

    @SerializedName("url")
    var url: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("ts_updated")
    var tsUpdated: Long = 0

    @SerializedName("current_version")
    var currentVersion: Int = 0

    /**
     * Null title and message become empty strings while url stays nullable; uuid, required and the
     * timestamps are not carried over, and reading id throws if the JSON never set it.
     */
    fun toTermElement(): TermElement {
        return TermElement(
            id,
            title ?: "",
            message ?: "",
            url,
            checked,
            revocable,
            currentVersion,
            type
        )
    }
}
