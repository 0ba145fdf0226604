/*
 * Finds the first loyalty card whose bin is in the holder's list and maps it with toLoyaltyData.
 * It needs a holder built with the LoyaltyCardService constructor.
 */
package app.promo.flow

import arrow.core.Either
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardLoyalty
import com.welnevo.xmartplace.api.services.LoyaltyCardService

class LoyaltyDataLookup(@JvmField val holder: LoyaltyServiceHolder) {

    suspend fun fetch(): Either<*, *> {
        val result = (holder.service as LoyaltyCardService).getCardLoyalty() as Either<*, *>
        // The Right can hold null when no card list comes back or no bin matches; a Left passes
        // through.
        return if (result is Either.Right) {
            Either.Right(
                (result.value as ResponseGetCardLoyalty)
                    .cards
                    ?.find {
                        (holder.extra as List<*>)
                            .contains(it?.bin)
                    }
                    ?.toLoyaltyData()
            )
        } else {
            result
        }
    }
}
