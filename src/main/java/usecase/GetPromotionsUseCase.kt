package usecase

import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.new_architecture.features.promotions.data.PromotionsApiService
import promotions.data.fetchPromotions

/** The user's promotions as list items. */
class GetPromotionsUseCase(private val service: PromotionsApiService) {
    /**
     * Fetches the promotions and trims their texts. With responseNecessary a failed request
     * throws; without it the list is empty. The tag names the asking screen and is not sent.
     */
    suspend fun getWithTrim(responseNecessary: Boolean, tag: String): List<InfiniteComponentDataItem> {
        val promotions = try {
            service.fetchPromotions()
        } catch (e: Exception) {
            if (responseNecessary) throw e
            emptyList()
        }
        return promotions.mapIndexed { index, p ->
            InfiniteComponentDataItem(
                id = index,
                dataId = p.id,
                title = p.title.trim(),
                shortDescription = p.shortDescription.trim(),
                longDescription = p.longDescription.trim(),
                externalLink = p.externalLink,
                cooltabsToken = p.cooltabsToken,
                startDate = p.startDate,
                endDate = p.endDate,
                conditions = p.conditions.trim(),
                largeImage = p.largeImage,
                mediumImage = p.mediumImage,
                smallImage = p.smallImage,
                category = p.category,
                subcategory = p.subcategory,
            )
        }
    }
}
