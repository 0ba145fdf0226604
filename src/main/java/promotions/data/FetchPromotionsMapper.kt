/*
 * Calls getPromotions on the service and maps each API promotion to a PromotionDomainModel, field
 * by field. Every nullable API field becomes an empty string, so callers cannot tell a missing
 * value from an empty one.
 */
package promotions.data

import com.welnevo.xmartplace.new_architecture.features.promotions.data.PromotionsApiService
import com.welnevo.xmartplace.new_architecture.features.promotions.domain.model.PromotionDomainModel

suspend fun PromotionsApiService.fetchPromotions(): List<PromotionDomainModel> {
    val apiResp = getPromotions()
    // Order and count of promotions are kept; an empty list maps to an empty result, and
    // exceptions from getPromotions reach the caller.
    return apiResp.promotions.map { api ->
        PromotionDomainModel(
            id            = api.id ?: "",
            code          = api.code ?: "",
            title         = api.title ?: "",
            longDescription  = api.longDescription ?: "",
            shortDescription  = api.shortDescription ?: "",
            largeImage = api.largeImage ?: "",
            mediumImage = api.mediumImage ?: "",
            smallImage = api.smallImage ?: "",
            externalLink  = api.externalLink ?: "",
            cooltabsToken = api.cooltabsToken ?: "",
            endDate       = api.endDate ?: "",
            postChannel = api.postChannel?: "",
            conditions = api.conditions ?: "",
            category = api.category ?: "",
            subcategory = api.subcategory ?: "",
            startDate  = api.startDate ?: "",
            status  = api.status?:""
        )
    }
}
