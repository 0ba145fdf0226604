/*
 * Fetches the user's favorite loyalty entry. It needs a holder built with the LoyaltyServiceII
 * constructor, because service and extra are cast to that service and to the stored user.
 */
package app.promo.flow

import app.error.ScaleMode
import app.error.UnknownAppError
import arrow.core.Either
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.responsemodels.favorite.ResponseFavLoyalty
import com.welnevo.xmartplace.api.services.LoyaltyServiceII

class FavoriteLoyaltyFetch(@JvmField val holder: LoyaltyServiceHolder) {

    suspend fun fetch(): Either<*, *> {
        val userId = (holder.extra as UserM).getId()
        // Without a user id no request is sent, and the result is a Left UnknownAppError.
        if (userId != null) {
            val requestResult = (holder.service as LoyaltyServiceII).getFavorite(userId) as Either<*, *>
            if (requestResult is Either.Right) {
                val fav = requestResult.value as ResponseFavLoyalty
                // Only a reply with response "ok" and a non-empty data id counts as found. For
                // example, "ok" with an empty id gives Left EMPTY_RESPONSE.
                return if (fav.getResponse() == "ok" && !fav.getData()?.getId().isNullOrEmpty()) {
                    Either.Right(fav.getData()!!)
                } else {
                    Either.Left(ScaleMode.EMPTY_RESPONSE)
                }
            } else {
                // Request failures pass through unchanged.
                return requestResult
            }
        } else {
            return Either.Left(UnknownAppError(Throwable("User fault")))
        }
    }

}
