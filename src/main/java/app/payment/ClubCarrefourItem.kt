/*
 * Alliance item for ClubCarrefour that Gson serializes under club_carrefour_id and that passes
 * false as the base isChecked argument; equality and hashing depend on the id alone.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class ClubCarrefourItem(id: String) : AlignmentImpl(id, false) {
    @SerializedName("club_carrefour_id") private val id = id

    override fun getId(): String = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClubCarrefourItem) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ClubCarrefour(id=$id)"
}
