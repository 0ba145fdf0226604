package com.welnevo.xmartplace.api.responsemodels.terminos

import com.welnevo.xmartplace.domain_data.TermCategory
import com.welnevo.xmartplace.domain_data.TermType
import com.welnevo.xmartplace.domain_data.TermV2Domain
import com.google.gson.annotations.SerializedName

/**
 * Only uuid has no default, so Kotlin callers must always pass it, while version falls back to 0.
 */
data class ResponseTermsV2(
    @SerializedName("country")
    var country: String? = null,

    @SerializedName("uuid")
    var uuid: String,

    @SerializedName("locale")
    var locale: String? = null,


    @SerializedName("type")
    var type: String? = null,

    @SerializedName("category")
    var category: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("version")
    var version: Int = 0,

    @SerializedName("required")
    var required: Boolean? = null
) {
    /**
     * Each string is compared with the value of each known constant. A null or unrecognised string
     * becomes null in the domain object rather than causing an error.
     */
    fun toDomain(): TermV2Domain = TermV2Domain(
        country = country,
        uuid = uuid,
        locale = locale,
        type = when (type) {
            TermType.TERMS.value -> TermType.TERMS
            TermType.PRIVACY.value -> TermType.PRIVACY
            TermType.USE_CONDITIONS.value -> TermType.USE_CONDITIONS
            else -> null
        },
        category = when (category) {
            TermCategory.GENERAL.value -> TermCategory.GENERAL
            TermCategory.LOYALTY.value -> TermCategory.LOYALTY
            TermCategory.PERMITS.value -> TermCategory.PERMITS
            else -> null
        },
        title = title,
        description = description,
        message = message,
        version = version,
        required = required
    )
}
