/*
 * Alliance item for ClubGrupo, serialized by Gson under club_grupo_id and built with true as the
 * base isChecked argument; equality and hashing use only the id.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class ClubGrupoItem(id: String) : AlignmentImpl(id, true) {
    @SerializedName("club_grupo_id") private val id = id

    override fun getId(): String = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClubGrupoItem) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ClubGrupo(id=$id)"
}
