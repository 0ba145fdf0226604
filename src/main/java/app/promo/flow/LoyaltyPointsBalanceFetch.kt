/*
 * Loads the signed-in user's points and keeps only their data part, after checks on the stored
 * user.
 */
package app.promo.flow

import app.error.ScaleMode
import arrow.core.Either
import writer.AppPreferences

class LoyaltyPointsBalanceFetch(@JvmField val loyaltyServiceUseCase: LoyaltyServiceUseCase) {

    suspend fun fetch(): Either<*, *> {
        // The checks run in order: no loyalty gives NO_LOYALTY; then a missing id, or a Right
        // whose data is null, gives MISSING_DATA. Request Lefts pass through.
        return if (AppPreferences.getUser().hasLoyalty) {
            val userId = AppPreferences.getUser().getId()
            if (userId != null) {
                val result = loyaltyServiceUseCase.loyaltyService.getPoint(userId) as Either<*, *>
                loyaltyServiceUseCase.buildPresentation(result, PointsExtractor::extract)
                    ?: Either.Left(ScaleMode.MISSING_DATA)
            } else {
                Either.Left(ScaleMode.MISSING_DATA)
            }
        } else {
            Either.Left(ScaleMode.NO_LOYALTY)
        }
    }

}
