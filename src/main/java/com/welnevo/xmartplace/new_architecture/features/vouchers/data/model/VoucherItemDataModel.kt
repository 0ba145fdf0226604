/*
 * Describes one voucher as read from JSON: Gson maps the snake_case keys named in the
 * SerializedName annotations onto the properties and uses the property name for the rest. Value
 * semantics are written by hand, with equals, hashCode and toString walking the same twenty
 * properties in the same order. Every property is a var, so an instance kept in a hash set or used
 * as a map key must not be changed while stored there, or its hash would move.
 */
package com.welnevo.xmartplace.new_architecture.features.vouchers.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, title, validFrom and validUntil are declared non-null; every other property may be
 * null, and the amounts are nullable Float.
 */
class VoucherItemDataModel(
    var id: String,
    @SerializedName("id_voucher_sf") var idVoucherSf: String?,
    var title: String,
    var description: String?,
    var type: String?,
    var unit: String?,
    @SerializedName("compatible_products") var compatibleProducts: List<String>?,
    @SerializedName("compatible_loyalties") var compatibleLoyalties: List<String>?,
    @SerializedName("full_description") var fullDescription: String?,
    @SerializedName("maximum_value") var maximumValue: Float?,
    @SerializedName("current_value") var currentValue: Float?,
    @SerializedName("valid_from") var validFrom: String,
    @SerializedName("valid_until") var validUntil: String,
    @SerializedName("paid_value") var paidValue: Float?,
    @SerializedName("kwh_used") var kwhUsed: Float?,
    var conditions: String?,
    var scope: String?,
    @SerializedName("large_image") var urlLargeImage: String?,
    @SerializedName("medium_image") var urlMediumImage: String?,
    @SerializedName("small_image") var urlSmallImage: String?,
) {

    /**
     * Two vouchers are equal only when all twenty properties match; the same reference returns
     * true at once, and null or any other type returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoucherItemDataModel) return false

        if (id != other.id) return false
        if (idVoucherSf != other.idVoucherSf) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (unit != other.unit) return false
        // Lists compare element by element in order, so the same products in another order make
        // the vouchers unequal; a null list matches only another null.
        if (compatibleProducts != other.compatibleProducts) return false
        if (compatibleLoyalties != other.compatibleLoyalties) return false
        if (fullDescription != other.fullDescription) return false
        if (maximumValue != other.maximumValue) return false
        if (currentValue != other.currentValue) return false
        if (validFrom != other.validFrom) return false
        if (validUntil != other.validUntil) return false
        if (paidValue != other.paidValue) return false
        if (kwhUsed != other.kwhUsed) return false
        if (conditions != other.conditions) return false
        if (scope != other.scope) return false
        if (urlLargeImage != other.urlLargeImage) return false
        if (urlMediumImage != other.urlMediumImage) return false
        if (urlSmallImage != other.urlSmallImage) return false

        return true
    }

    /**
     * Folds in the same properties as equals, in the same order: each step multiplies the running
     * value by 31 and adds the next property's hash, a null adds 0, and Int overflow wraps
     * silently. For example, an id of "a" starts at 97, and a null idVoucherSf gives 31 * 97 + 0 =
     * 3007 before the title is added.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (idVoucherSf?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (compatibleProducts?.hashCode() ?: 0)
        result = 31 * result + (compatibleLoyalties?.hashCode() ?: 0)
        result = 31 * result + (fullDescription?.hashCode() ?: 0)
        result = 31 * result + (maximumValue?.hashCode() ?: 0)
        result = 31 * result + (currentValue?.hashCode() ?: 0)
        result = 31 * result + validFrom.hashCode()
        result = 31 * result + validUntil.hashCode()
        result = 31 * result + (paidValue?.hashCode() ?: 0)
        result = 31 * result + (kwhUsed?.hashCode() ?: 0)
        result = 31 * result + (conditions?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (urlLargeImage?.hashCode() ?: 0)
        result = 31 * result + (urlMediumImage?.hashCode() ?: 0)
        result = 31 * result + (urlSmallImage?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property by name, lists through their own toString and missing values as null,
     * so the output includes the image URLs.
     */
    override fun toString(): String {
        return "VoucherItemDataModel(id=$id, idVoucherSf=$idVoucherSf, title=$title, description=$description, type=$type, unit=$unit, compatibleProducts=$compatibleProducts, compatibleLoyalties=$compatibleLoyalties, fullDescription=$fullDescription, maximumValue=$maximumValue, currentValue=$currentValue, validFrom=$validFrom, validUntil=$validUntil, paidValue=$paidValue, kwhUsed=$kwhUsed, conditions=$conditions, scope=$scope, urlLargeImage=$urlLargeImage, urlMediumImage=$urlMediumImage, urlSmallImage=$urlSmallImage)"
    }
}
