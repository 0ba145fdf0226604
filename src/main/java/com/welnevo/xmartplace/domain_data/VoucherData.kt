/*
 * Bundles a voucher's texts, image URLs, compatibility lists and its type, unit and scope enums
 * from the API response models, and gives it value equality over all nineteen fields. Extension
 * functions in the same package read the scope and image URLs from it to pick colours and images.
 * The private compatibleLoyalties is read only by equals, hashCode and toString in this class.
 */
package com.welnevo.xmartplace.domain_data

import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherType
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherUnit
import rules.ScopeType

/**
 * Voucher data used for domain and UI presentation.
 */
class VoucherData(
    val id: String,
    val idVoucherSf: String?,
    val title: String,
    val compatibleProducts: List<String>?,
    private val compatibleLoyalties: List<String>?,
    val description: String,
    val fullDescription: String,
    val date: String?,
    val expirationClose: Boolean,
    val imageUrlDetail: String?,
    val imageUrlHeader: String?,
    val imageUrlIcon: String?,
    val isKw: Boolean,
    val pendingValue: String,
    val percentValue: Int,
    val conditions: String?,
    val type: VoucherType,
    val unit: VoucherUnit,
    val scope: ScopeType
) {

    /**
     * Every field must match. The nullable lists compare element by element in order, so the same
     * products listed in a different order make two vouchers unequal, and a null list equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoucherData) return false

        if (id != other.id) return false
        if (idVoucherSf != other.idVoucherSf) return false
        if (title != other.title) return false
        if (compatibleProducts != other.compatibleProducts) return false
        if (compatibleLoyalties != other.compatibleLoyalties) return false
        if (description != other.description) return false
        if (fullDescription != other.fullDescription) return false
        if (date != other.date) return false
        if (expirationClose != other.expirationClose) return false
        if (imageUrlDetail != other.imageUrlDetail) return false
        if (imageUrlHeader != other.imageUrlHeader) return false
        if (imageUrlIcon != other.imageUrlIcon) return false
        if (isKw != other.isKw) return false
        // pendingValue is compared as text, so "5" and "5.0" count as different vouchers.
        if (pendingValue != other.pendingValue) return false
        if (percentValue != other.percentValue) return false
        if (conditions != other.conditions) return false
        if (type != other.type) return false
        if (unit != other.unit) return false
        if (scope != other.scope) return false

        return true
    }

    /**
     * Folds all nineteen fields with the 31 multiplier in equals order. Null strings and lists add
     * 0, the two booleans add 1 or 0, and percentValue adds its raw value.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (idVoucherSf?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (compatibleProducts?.hashCode() ?: 0)
        result = 31 * result + (compatibleLoyalties?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + fullDescription.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (if (expirationClose) 1 else 0)
        result = 31 * result + (imageUrlDetail?.hashCode() ?: 0)
        result = 31 * result + (imageUrlHeader?.hashCode() ?: 0)
        result = 31 * result + (imageUrlIcon?.hashCode() ?: 0)
        result = 31 * result + (if (isKw) 1 else 0)
        result = 31 * result + pendingValue.hashCode()
        result = 31 * result + percentValue
        result = 31 * result + (conditions?.hashCode() ?: 0)
        // The enum hashCodes are identity-based, so a voucher's hash is stable within one process
        // run but can differ between runs.
        result = 31 * result + type.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + scope.hashCode()
        return result
    }

    /**
     * Prints all nineteen fields, the private compatibleLoyalties included.
     */
    override fun toString(): String {
        return "VoucherData(id=$id, idVoucherSf=$idVoucherSf, title=$title, compatibleProducts=$compatibleProducts, compatibleLoyalties=$compatibleLoyalties, description=$description, fullDescription=$fullDescription, date=$date, expirationClose=$expirationClose, imageUrlDetail=$imageUrlDetail, imageUrlHeader=$imageUrlHeader, imageUrlIcon=$imageUrlIcon, isKw=$isKw, pendingValue=$pendingValue, percentValue=$percentValue, conditions=$conditions, type=$type, unit=$unit, scope=$scope)"
    }
}
