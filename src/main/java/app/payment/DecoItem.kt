/*
 * Deco alliance item, serialized by Gson under deco_id and created with isChecked false; two
 * DecoItems are equal, and hash alike, exactly when their ids match.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class DecoItem(id: String) : AlignmentImpl(id, isChecked = false) {
    @SerializedName("deco_id") private val id = id

    override fun getId(): String = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecoItem) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "Deco(id=$id)"
}
