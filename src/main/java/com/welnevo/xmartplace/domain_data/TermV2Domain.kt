/*
 * Carries one versioned term with its country, locale, type and category, with value equality over
 * all ten fields. findCombinedTerm scans CombinedTerm entries in declaration order and returns the
 * first whose category and type both equal this term's.
 */
package com.welnevo.xmartplace.domain_data

/**
 * Container for terms and conditions data.
 */
class TermV2Domain(
    private val country: String?,
    val uuid: String,
    private val locale: String?,
    val type: TermType?,
    val category: TermCategory?,
    val title: String?,
    val description: String?,
    val message: String?,
    val version: Int,
    val required: Boolean?
) {

    /**
     * Find the combined term that matches this object. If any, if not return null.
     */
    fun findCombinedTerm(): CombinedTerm? = CombinedTerm.values().firstOrNull { term ->
        term.category == category && term.type == type
    }

    /**
     * Lists all ten fields, the private country and locale included.
     */
    override fun toString(): String {
        return "TermV2Domain(country=$country, uuid=$uuid, locale=$locale, type=$type, category=$category, " +
            "title=$title, description=$description, message=$message, version=$version, required=$required)"
    }

    /**
     * Two terms with the same uuid still differ if their version, locale or any other field
     * differs; a null type, category or required flag equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermV2Domain) return false

        if (country != other.country) return false
        if (uuid != other.uuid) return false
        if (locale != other.locale) return false
        if (type != other.type) return false
        if (category != other.category) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (message != other.message) return false
        if (version != other.version) return false
        if (required != other.required) return false

        return true
    }

    /**
     * Each nullable field adds 0 when null, folded with 31 in the same order as equals so equal
     * terms hash alike. The type and category enums hash by identity, so the result is stable
     * within one process run but can differ between runs.
     */
    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + uuid.hashCode()
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + version
        result = 31 * result + (required?.hashCode() ?: 0)
        return result
    }
}
