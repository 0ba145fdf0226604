package app.promo.flow

import app.error.ScaleMode
import arrow.core.Either
import com.welnevo.xmartplace.api.models.user.CardFavLoyaltyM
import com.welnevo.xmartplace.domain_data.QrResult

/**
 * The club card's own QR: the user's favourite loyalty card, through the loyalty service holder
 * that the QR use case holder keeps; its card id is printed under the code.
 */
class LoyaltyZCodeFetch(@JvmField val useCase: StationCacheState) {
    suspend fun fetch(): Either<*, *> {
        val result = FavoriteLoyaltyFetch(useCase.loyaltyServiceHolder!!).fetch()
        if (result !is Either.Right) return result
        val card = result.value as CardFavLoyaltyM
        // A card without a code counts as an empty response, as in ClubGroupQrFetch.
        val zCode = card.zcodez ?: return Either.Left(ScaleMode.EMPTY_RESPONSE)
        return Either.Right(QrResult.LoyaltyZCode(card.id, zCode))
    }
}
