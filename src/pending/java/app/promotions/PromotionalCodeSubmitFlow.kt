package app.promotions

import app.flow.emitter.PfmHolder
import app.network.callIxleLia
import com.welnevo.xmartplace.api.requestmodels.codes.PromotionalCodeRequest
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.domain.model.IxleLiaDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PromotionalCodeSubmitFlow(
    private val dataSource: PfmHolder,
    private val request: PromotionalCodeRequest
) {

    operator fun invoke(): Flow<IxleLiaDomainModel> {
        // The flow is cold, so each collection sends the add request again.
        return flow {
            // A fresh AddPromotionalCodeFlow is built per call, and a ParseError it throws ends
            // this flow with that error.
            emit(callIxleLia(dataSource.service) { AddPromotionalCodeFlow(request).invoke(it) })
        }
    }
}
