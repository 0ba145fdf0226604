/*
 * Sends the promotional code request to the API service and maps the response to an
 * IxleLiaDomainModel. It throws NullBodyException only when both codeType and mgmData are null; if
 * either one is present, both are copied as they are, nulls included. Errors from
 * addPromotionalCode propagate to the caller.
 */
package app.promotions

import com.welnevo.xmartplace.api.requestmodels.codes.PromotionalCodeRequest
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.IxleLiaApiService
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.domain.model.IxleLiaDomainModel
import result.NullBodyException

class AddPromotionalCodeFlow(private val request: PromotionalCodeRequest) {
    suspend operator fun invoke(dataSource: IxleLiaApiService): IxleLiaDomainModel {
        val response = dataSource.addPromotionalCode(request)
        when {
            // No code at all means the user has no loyalty account
            response.codeType == null && response.mgmData == null -> throw NullBodyException("ERROR_USER_NO_LOYALTY")
        }
        return IxleLiaDomainModel(
            response.codeType,
            response.mgmData
        )
    }
}
