/*
 * Passes the request body and content type unchanged to the card service's transactions request.
 */
package app.promo.flow

class CarrefourTransactionsFetch(
    @JvmField val useCase: LoyaltyCardUseCase,
    @JvmField val requestBody: String,
    @JvmField val contentType: String
) {
    suspend fun fetch() = useCase.cardService.getCarrefourTransactions(requestBody, contentType)
}
