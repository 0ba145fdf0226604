package carrusel

import app.taldetro.ProcessStatus
import com.welnevo.xmartplace.api.responsemodels.vipdistrict.ResponseVipDistrict
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.domain_data.PartnerData
import com.welnevo.xmartplace.ui.screen.shared.CarruselViewModel

/**
 * Result callbacks of CarruselViewModel.loadDistrictLead: kind 1 takes the district lead, kind 0 the
 * error. Either one records the request's end in the view model's state. The lead's partner offers
 * are posted as the list its observers draw (home's partner-offer row, the club's banners), one
 * InfiniteComponentDataItem an offer, whose tap opens the offer's detail by its id.
 */
class CarruselCallback(private val viewModel: CarruselViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val status = if (kind == 1) ProcessStatus.SUCCESS else ProcessStatus.ERROR
        viewModel.state?.let { flow -> flow.value?.let { flow.value = it.copy(getVPDistrictLeadUseCase = status) } }
        if (kind == 1) viewModel.liveData.postValue((result as ResponseVipDistrict).promotions.map {
            InfiniteComponentDataItem(
                id = it.id,
                imageUrl = it.image,
                title = it.title,
                shortDescription = it.shortDescription,
                longDescription = it.longDescription,
                partnerData = it.partner.run { PartnerData(id, name, logo) }
            )
        })
    }
}
