/*
 * Holds one voucher in the form the domain layer works with. Unlike the data model, description,
 * fullDescription and the four amounts are non-null, and the image URLs are named imageUrlDetail,
 * imageUrlHeader and imageUrlIcon. All properties are val, so an instance cannot change after
 * construction and its hash stays fixed. equals, hashCode and toString are written by hand over
 * the same twenty properties in the same order.
 */
package com.welnevo.xmartplace.new_architecture.features.vouchers.domain.model

class VoucherItemDomainModel(
    val id: String,
    val idVoucherSf: String?,
    val title: String,
    val description: String,
    val type: String?,
    val unit: String?,
    val compatibleProducts: List<String>?,
    val compatibleLoyalties: List<String>?,
    val fullDescription: String,
    val maximumValue: Float,
    val currentValue: Float,
    val validFrom: String,
    val validUntil: String,
    val paidValue: Float,
    val kwhUsed: Float,
    val conditions: String?,
    val scope: String?,
    val imageUrlDetail: String?,
    val imageUrlHeader: String?,
    val imageUrlIcon: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoucherItemDomainModel) return false

        if (id != other.id) return false
        if (idVoucherSf != other.idVoucherSf) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (unit != other.unit) return false
        if (compatibleProducts != other.compatibleProducts) return false
        if (compatibleLoyalties != other.compatibleLoyalties) return false
        if (fullDescription != other.fullDescription) return false
        // Floats are compared with compareTo instead of ==, which treats NaN as equal to NaN and
        // tells -0.0 apart from 0.0, matching how Float.hashCode behaves.
        if (maximumValue.compareTo(other.maximumValue) != 0) return false
        if (currentValue.compareTo(other.currentValue) != 0) return false
        if (validFrom != other.validFrom) return false
        if (validUntil != other.validUntil) return false
        if (paidValue.compareTo(other.paidValue) != 0) return false
        if (kwhUsed.compareTo(other.kwhUsed) != 0) return false
        if (conditions != other.conditions) return false
        if (scope != other.scope) return false
        if (imageUrlDetail != other.imageUrlDetail) return false
        if (imageUrlHeader != other.imageUrlHeader) return false
        if (imageUrlIcon != other.imageUrlIcon) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, with nulls
     * adding 0 and overflow wrapping. The non-null description, fullDescription and amounts are
     * hashed directly, without a null check.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (idVoucherSf?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (compatibleProducts?.hashCode() ?: 0)
        result = 31 * result + (compatibleLoyalties?.hashCode() ?: 0)
        result = 31 * result + fullDescription.hashCode()
        result = 31 * result + maximumValue.hashCode()
        result = 31 * result + currentValue.hashCode()
        result = 31 * result + validFrom.hashCode()
        result = 31 * result + validUntil.hashCode()
        result = 31 * result + paidValue.hashCode()
        result = 31 * result + kwhUsed.hashCode()
        result = 31 * result + (conditions?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (imageUrlDetail?.hashCode() ?: 0)
        result = 31 * result + (imageUrlHeader?.hashCode() ?: 0)
        result = 31 * result + (imageUrlIcon?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property by name, showing nulls as null and amounts in Float's default text
     * form, for example 12.5.
     */
    override fun toString(): String {
        return "VoucherItemDomainModel(id=$id, idVoucherSf=$idVoucherSf, title=$title, description=$description, type=$type, unit=$unit, compatibleProducts=$compatibleProducts, compatibleLoyalties=$compatibleLoyalties, fullDescription=$fullDescription, maximumValue=$maximumValue, currentValue=$currentValue, validFrom=$validFrom, validUntil=$validUntil, paidValue=$paidValue, kwhUsed=$kwhUsed, conditions=$conditions, scope=$scope, imageUrlDetail=$imageUrlDetail, imageUrlHeader=$imageUrlHeader, imageUrlIcon=$imageUrlIcon)"
    }
}
