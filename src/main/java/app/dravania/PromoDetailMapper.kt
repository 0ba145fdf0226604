/*
 * Builds a request step that loads one promotion by id through getV2PromotionById and converts the
 * nested promotion into PromoVipDistrictDomainModel. Unlike the list mapping in
 * CollaboratorsFetcher, it fills the three coupon fields from the reply and always leaves
 * redemptionUrl null. As a result, redemptionUrl has a value only on promotions that come from the
 * list.
 */
package app.dravania

import com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.PartnerVipDistrictDomainModel
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.PromoVipDistrictDomainModel

fun PromoDetailMapper(promoId: String): suspend (PartnerApiService) -> PromoVipDistrictDomainModel =
    {
        val data = it.getV2PromotionById(promoId).promotion
        PromoVipDistrictDomainModel(
            id = data.id,
            title = data.title,
            shortDescription = data.shortDescription,
            longDescription = data.longDescription,
            image = data.image,
            partner = PartnerVipDistrictDomainModel(
                name = data.partner.name,
                id = data.partner.id,
                logo = data.partner.logo,
                description = data.partner.description
            ),
            conditions = data.conditions,
            redemptionUrl = null,
            isWebView = data.isWebView,
            couponMobile = data.couponMobile,
            couponTitle = data.couponTitle,
            couponInstruction = data.couponInstruction
        )
    }
