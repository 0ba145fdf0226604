/*
 * Requests the club group code for a zCode and turns the reply into a QrResult, or into a Left.
 */
package app.promo.flow

import app.error.ScaleMode
import arrow.core.Either
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseQR
import com.welnevo.xmartplace.domain_data.QrResult

class ClubGroupQrFetch(
    @JvmField val service: LoyaltyCardServiceHolder,
    @JvmField val zCode: String
) {
    suspend fun fetch(): Either<*, *> {
        val apiResult = service.cardService.getClubGroupZCode(zCode) as Either<*, *>
        // A Left, or any other value that is not a Right, goes back as it is.
        if (apiResult !is Either.Right) return apiResult

        val responseModel = apiResult.value as ResponseQR
        val clubGroupZcode = responseModel.zcode

        // A Right with a null zcode counts as an empty reply and becomes Left EMPTY_RESPONSE;
        // otherwise the Right pairs the zCode that was sent with the one that came back.
        if (clubGroupZcode != null) {
            val result: Either<*, *> =
                Either.Right(QrResult.ClubGroupZCode(zCode, clubGroupZcode))

            return result
        }

        return Either.Left(ScaleMode.EMPTY_RESPONSE)
    }
}
