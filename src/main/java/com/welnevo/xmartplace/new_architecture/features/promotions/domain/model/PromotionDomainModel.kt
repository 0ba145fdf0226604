/*
 * Carries the same seventeen promotion properties as the parsed data model, but as immutable,
 * non-null Strings, so code holding one never checks for null. Equality, hashing and text form are
 * written by hand over all the properties, which gives value semantics.
 */
package com.welnevo.xmartplace.new_architecture.features.promotions.domain.model

/**
 * Every argument is required and non-null, so whoever builds this from a PromotionDataModel must
 * supply a value for each nullable source property; the constructor itself does no checking or
 * defaulting.
 */
class PromotionDomainModel(
    val id: String,
    val code: String,
    val title: String,
    val longDescription: String,
    val shortDescription: String,
    val largeImage: String,
    val mediumImage: String,
    val smallImage: String,
    val externalLink: String,
    val cooltabsToken: String,
    val endDate: String,
    val postChannel: String,
    val conditions: String,
    val category: String,
    val subcategory: String,
    val startDate: String,
    val status: String
) {
    /**
     * Uses the same field-by-field comparison as the data model; the class is final, so only
     * another PromotionDomainModel can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionDomainModel) return false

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
     * Uses the 31-factor fold without null handling, which works because no property can be null.
     * It covers exactly the properties that equals checks, so two instances built from identical
     * strings give the same hash and can serve as keys in a HashSet or HashMap.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + longDescription.hashCode()
        result = 31 * result + shortDescription.hashCode()
        result = 31 * result + largeImage.hashCode()
        result = 31 * result + mediumImage.hashCode()
        result = 31 * result + smallImage.hashCode()
        result = 31 * result + externalLink.hashCode()
        result = 31 * result + cooltabsToken.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + postChannel.hashCode()
        result = 31 * result + conditions.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + subcategory.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    /**
     * Prints every property by name.
     */
    override fun toString(): String {
        return "PromotionDomainModel(id=$id, code=$code, title=$title, longDescription=$longDescription, shortDescription=$shortDescription, largeImage=$largeImage, mediumImage=$mediumImage, smallImage=$smallImage, externalLink=$externalLink, cooltabsToken=$cooltabsToken, endDate=$endDate, postChannel=$postChannel, conditions=$conditions, category=$category, subcategory=$subcategory, startDate=$startDate, status=$status)"
    }


}
