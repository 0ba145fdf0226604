/*
 * Builds a request step that fetches one page of promotions, optionally filtered by tags, and maps
 * the service's reply into domain models. The returned lambda does nothing until something such as
 * callPartner invokes it with a PartnerApiService. The mapping then copies each promotion and its
 * partner field by field, and copies the pagination counts unchanged.
 */
package app.dravania

import com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.CollaboratorsDomainModel
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.PaginationVipDistrictDomainModel
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.PartnerVipDistrictDomainModel
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.PromoVipDistrictDomainModel

/**
 * Tags are joined with commas, so ["food", "travel"] is sent as "food,travel". A null list sends
 * null, while an empty list sends an empty string instead. Coupon fields are always null here
 * because the list reply is not read for them.
 */
fun CollaboratorsFetcher(page: Int, selectedTags: List<String>?): suspend (PartnerApiService) -> CollaboratorsDomainModel =
    {
        val tags = selectedTags?.joinToString(",")
        val data = it.getVipDistrictList(page, tags)
        CollaboratorsDomainModel(
            collaborators = data.promotions.map { promotionDravaNiaDto ->
                PromoVipDistrictDomainModel(
                    id = promotionDravaNiaDto.id,
                    title = promotionDravaNiaDto.title,
                    shortDescription = promotionDravaNiaDto.shortDescription,
                    longDescription = promotionDravaNiaDto.longDescription,
                    image = promotionDravaNiaDto.image,
                    partner = PartnerVipDistrictDomainModel(
                        name = promotionDravaNiaDto.partner.name,
                        id = promotionDravaNiaDto.partner.id,
                        logo = promotionDravaNiaDto.partner.logo,
                        description = promotionDravaNiaDto.partner.description
                    ),
                    conditions = promotionDravaNiaDto.conditions,
                    redemptionUrl = promotionDravaNiaDto.redemptionUrl,
                    isWebView = promotionDravaNiaDto.isWebView,
                    couponMobile = null,
                    couponTitle = null,
                    couponInstruction = null
                )
            },
            pagination = PaginationVipDistrictDomainModel(
                totalPages = data.pagination.totalPages,
                pageSize = data.pagination.pageSize,
                totalElements = data.pagination.totalElements
            )
        )
    }
