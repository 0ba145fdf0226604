/*
 * Sends the prepared body to loyaltyService.getCards and returns the reply unchanged.
 */
package app.promo.flow

import okhttp3.RequestBody

class LoyaltyCardsFetch(@JvmField val owner: LoyaltyServiceUseCase, @JvmField val requestBody: RequestBody) {
    suspend fun fetch() = owner.loyaltyService.getCards(requestBody)
}
