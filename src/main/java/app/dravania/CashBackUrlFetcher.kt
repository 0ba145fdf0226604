/*
 * Builds a request step for a promo's cash-back link that throws NullBodyException when the
 * service returns no URL.
 */
package app.dravania

import com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.PromoVipDistrictUrlDomainModel
import result.NullBodyException

/**
 * A whitespace-only URL such as " " is rejected the same way as null.
 */
fun CashBackUrlFetcher(promoId: String): suspend (PartnerApiService) -> PromoVipDistrictUrlDomainModel =
    {
        val data = it.getVipDistrictCashBackUrl(promoId)
        val url = data.url ?: throw NullBodyException(null)
        if (url.isBlank()) throw NullBodyException(null)
        else PromoVipDistrictUrlDomainModel(url)
    }
