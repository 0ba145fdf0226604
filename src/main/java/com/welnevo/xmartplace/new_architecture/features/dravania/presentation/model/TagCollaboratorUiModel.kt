/*
 * Selectable tag for display. Unlike the domain tag, equality and hash include the mutable
 * selection flag, so flipping isSelected changes both.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model

class TagCollaboratorUiModel(
   val id: Long,
   val name: String,
   var isSelected: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagCollaboratorUiModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // Being selected adds 1 after the shift: id 1, selected, gives 31 * (31 + name hash) + 1.
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TagCollaboratorUiModel(id=$id, name=$name, isSelected=$isSelected)"
    }


}
