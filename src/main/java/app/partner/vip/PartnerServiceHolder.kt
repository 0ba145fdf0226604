package app.partner.vip

import app.base.BasePresenter
import com.welnevo.xmartplace.api.services.PartnerService

// Both variants build the same presenter, so the variant number is not used
class PartnerServiceHolder(
    @JvmField val partnerService: PartnerService,
    dispatchers: Int,
) : BasePresenter(5)
