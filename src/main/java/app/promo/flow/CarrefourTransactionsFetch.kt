package app.promo.flow

class CarrefourTransactionsFetch(
    @JvmField val uc: LoyaltyCardUseCase,
    @JvmField val requestBody: String,
    @JvmField val contentType: String
) {
    /**
     * Both strings are passed straight to the service.
     */
    suspend fun fetch() = uc.cardService.getCarrefourTransactions(requestBody, contentType)
}
