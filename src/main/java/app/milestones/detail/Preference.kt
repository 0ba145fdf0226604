/*
 * Holds a key and an optional Long and compares them by both fields, so two instances with the
 * same key and equal or both-null values are equal and hash alike.
 */
package app.milestones.detail

class Preference(key: String, value: Long?) {
    val key: String = key
    val value: Long? = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preference) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null value adds 0 to the key's weighted hash.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Preference(key=$key, value=$value)"
    }
}
