/*
 * Holds one promotion as parsed from JSON by Gson. Each of the seventeen String properties is
 * bound to a key of the same name through @SerializedName, and it stays null when that key is
 * missing. The class has a no-argument constructor, so Gson creates it and then sets the fields by
 * reflection. equals, hashCode and toString are written out by hand over the same seventeen
 * properties, which gives value semantics like a data class while the properties stay mutable.
 */
package com.welnevo.xmartplace.new_architecture.features.promotions.data.model

import com.google.gson.annotations.SerializedName

class PromotionDataModel {
    companion object {
        /**
         * Compile-time constant; Kotlin inlines its value at each place that reads it.
         */
        const val PROMOTION_CATEGORY_COBRAND = "cobrand"
    }

    /**
     * Every property follows the same pattern: it is nullable with a null default, so a partial
     * response still parses and readers must handle null.
     */
    @SerializedName("id")
    var id: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("longDescription")
    var longDescription: String? = null

    @SerializedName("shortDescription")
    var shortDescription: String? = null

    @SerializedName("largeImage")
    var largeImage: String? = null

    @SerializedName("mediumImage")
    var mediumImage: String? = null

    @SerializedName("smallImage")
    var smallImage: String? = null

    @SerializedName("externalLink")
    var externalLink: String? = null

    @SerializedName("cooltabsToken")
    var cooltabsToken: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("postChannel")
    var postChannel: String? = null

    @SerializedName("conditions")
    var conditions: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("subcategory")
    var subcategory: String? = null

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("status")
    var status: String? = null

    /**
     * Compares every property in declaration order and stops at the first difference; null equals
     * null through Kotlin's ==. The class is final, so the is check admits only PromotionDataModel
     * itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionDataModel) return false

        if (id != other.id) return false
        if (code != other.code) return false
        if (title != other.title) return false
        if (longDescription != other.longDescription) return false
        if (shortDescription != other.shortDescription) return false
        if (largeImage != other.largeImage) return false
        if (mediumImage != other.mediumImage) return false
        if (smallImage != other.smallImage) return false
        if (externalLink != other.externalLink) return false
        if (cooltabsToken != other.cooltabsToken) return false
        if (endDate != other.endDate) return false
        if (postChannel != other.postChannel) return false
        if (conditions != other.conditions) return false
        if (category != other.category) return false
        if (subcategory != other.subcategory) return false
        if (startDate != other.startDate) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds each property's hash with the factor 31, counting null as 0, over exactly the
     * properties that equals uses, so equal objects hash alike; Int overflow simply wraps. Two
     * fresh instances with every property null both hash to 0 and are equal.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (longDescription?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (largeImage?.hashCode() ?: 0)
        result = 31 * result + (mediumImage?.hashCode() ?: 0)
        result = 31 * result + (smallImage?.hashCode() ?: 0)
        result = 31 * result + (externalLink?.hashCode() ?: 0)
        result = 31 * result + (cooltabsToken?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (postChannel?.hashCode() ?: 0)
        result = 31 * result + (conditions?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (subcategory?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all properties by name, printing null for any that are unset.
     */
    override fun toString(): String {
        return "PromotionDataModel(id=$id, code=$code, title=$title, longDescription=$longDescription, shortDescription=$shortDescription, largeImage=$largeImage, mediumImage=$mediumImage, smallImage=$smallImage, externalLink=$externalLink, cooltabsToken=$cooltabsToken, endDate=$endDate, postChannel=$postChannel, conditions=$conditions, category=$category, subcategory=$subcategory, startDate=$startDate, status=$status)"
    }


}
