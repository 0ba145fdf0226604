/*
 * Holds a tag's id and name; equality compares both fields, so two tags with the same id but
 * different names differ.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.domain.model

class TagVipDistrictDomainModel(
   val id: Long,
   val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagVipDistrictDomainModel) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Combines the fields as 31 * id hash + name hash, so equal objects always hash alike.
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "TagVipDistrictDomainModel(id=" + id + ", name=" + name + ")"
    }


}
