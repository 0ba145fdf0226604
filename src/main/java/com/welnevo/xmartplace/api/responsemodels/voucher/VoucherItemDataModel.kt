/*
 * Describes one voucher as read from JSON. @SerializedName maps snake_case keys onto the
 * properties, and every setter is private, so outside code can only read the values. equals,
 * hashCode and toString each cover the same twenty properties, including the private validFrom, so
 * equal objects always hash alike. id, title, description, validFrom and validUntil are lateinit
 * and non-null. If one of them is unassigned when these methods run, they throw instead of
 * treating it as null.
 */
package com.welnevo.xmartplace.api.responsemodels.voucher

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VoucherItemDataModel: BaseResponse(), Serializable {
    /**
     * Reading a lateinit property such as id before a value is assigned throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var id: String
        private set

    /**
     * Nullable with a null default, so it stays null unless a value is set, like the other
     * nullable properties below.
     */
    @SerializedName("id_voucher_sf")
    var idVoucherSf: String? = null
        private set

    lateinit var title: String
        private set

    lateinit var description: String
        private set

    var type: String? = null
        private set

    var unit: String? = null
        private set

    /**
     * Compared by List equality, so the same strings in a different order make two vouchers
     * unequal.
     */
    @SerializedName("compatible_products")
    var compatibleProducts: List<String>? = null
        private set

    @SerializedName("compatible_loyalties")
    var compatibleLoyalties: List<String>? = null
        private set

    @SerializedName("full_description")
    var fullDescription: String? = null
        private set

    @SerializedName("maximum_value")
    var maximumValue: Float? = null
        private set

    @SerializedName("current_value")
    var currentValue: Float? = null
        private set

    /**
     * Private with no getter, validFrom is read only by equals, hashCode and toString in this
     * class.
     */
    @SerializedName("valid_from")
    private lateinit var validFrom: String

    @SerializedName("valid_until")
    lateinit var validUntil: String
        private set

    @SerializedName("paid_value")
    var paidValue: Float? = null
        private set

    @SerializedName("kwh_used")
    var kwhUsed: Float? = null
        private set

    var conditions: String? = null
        private set

    var scope: String? = null
        private set

    @SerializedName("large_image")
    var urlLargeImage: String? = null
        private set

    @SerializedName("medium_image")
    var urlMediumImage: String? = null
        private set

    @SerializedName("small_image")
    var urlSmallImage: String? = null
        private set

    /**
     * The checks run in order and return false at the first differing property. The type check
     * comes before any access to other's properties, so the smart cast to VoucherItemDataModel is
     * in place for the rest.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> {
                return true
            }
            other !is VoucherItemDataModel -> {
                return false
            }
            id != other.id -> {
                return false
            }
            idVoucherSf != other.idVoucherSf -> {
                return false
            }
            title != other.title -> {
                return false
            }
            description != other.description -> {
                return false
            }
            type != other.type -> {
                return false
            }
            unit != other.unit -> {
                return false
            }
            compatibleProducts != other.compatibleProducts -> {
                return false
            }
            compatibleLoyalties != other.compatibleLoyalties -> {
                return false
            }
            fullDescription != other.fullDescription -> {
                return false
            }
            maximumValue != other.maximumValue -> {
                return false
            }
            currentValue != other.currentValue -> {
                return false
            }
            validFrom != other.validFrom -> {
                return false
            }
            validUntil != other.validUntil -> {
                return false
            }
            paidValue != other.paidValue -> {
                return false
            }
            kwhUsed != other.kwhUsed -> {
                return false
            }
            conditions != other.conditions -> {
                return false
            }
            scope != other.scope -> {
                return false
            }
            urlLargeImage != other.urlLargeImage -> {
                return false
            }
            urlMediumImage != other.urlMediumImage -> {
                return false
            }
            urlSmallImage != other.urlSmallImage -> {
                return false
            }
        }
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, using 0 for
     * a null one. For example, an id hash of 5 and a null idVoucherSf give 31*5+0 = 155 before
     * title is mixed in. Int arithmetic wraps on overflow.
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
        result = 31 * result + (fullDescription?.hashCode() ?: 0)
        result = 31 * result + (maximumValue?.hashCode() ?: 0)
        result = 31 * result + (currentValue?.hashCode() ?: 0)
        // validFrom and validUntil are non-null, so they are hashed directly without a null
        // fallback.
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
     * validFrom is included here even though it has no public getter.
     */
    override fun toString(): String {
        return "VoucherItemDataModel(id=$id, idVoucherSf=$idVoucherSf, title=$title, description=$description," +
            " type=$type, unit=$unit, compatibleProducts=$compatibleProducts, compatibleLoyalties=$compatibleLoyalties," +
            " fullDescription=$fullDescription, maximumValue=$maximumValue, currentValue=$currentValue, validFrom=$validFrom," +
            " validUntil=$validUntil, paidValue=$paidValue, kwhUsed=$kwhUsed, conditions=$conditions," +
            " scope=$scope, urlLargeImage=$urlLargeImage, urlMediumImage=$urlMediumImage, urlSmallImage=$urlSmallImage)"
    }
}
