/*
 * Holds one term with its acceptance state as a value object: equals, hashCode and toString all
 * cover the eight constructor fields, private ones included. The secondary constructor takes the
 * same fields except type and always sets type to 0.
 */
package com.welnevo.xmartplace.domain_data

/**
 * Terms data.
 */
class TermElement(
    val id: String,
    private val title: String,
    private val message: String,
    private val url: String?,
    val checked: Boolean,
    private val revocable: Boolean,
    private val currentVersion: Int,
    private val type: Int
) {
    /** A term built in the app itself (the cookie terms): the list flag is its checked state, type 0. */
    constructor(id: String, title: String, description: String, url: String?, list: Boolean, revocable: Boolean, version: Int) :
        this(id, title, description, url, list, revocable, version, 0)

    /**
     * Compares field by field, so two elements with the same id are still unequal if a private
     * field such as title, message or version differs; two null urls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermElement) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (url != other.url) return false
        if (checked != other.checked) return false
        if (revocable != other.revocable) return false
        if (currentVersion != other.currentVersion) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Folds the fields with the 31 multiplier in the same order equals checks them, so equal
     * elements hash alike; a null url adds 0 and each boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (if (checked) 1 else 0)
        result = 31 * result + (if (revocable) 1 else 0)
        result = 31 * result + currentVersion
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "TermElement(id=$id, title=$title, message=$message, url=$url, checked=$checked, revocable=$revocable, currentVersion=$currentVersion, type=$type)"
    }


}
