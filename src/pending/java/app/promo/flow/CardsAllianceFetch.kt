package app.promo.flow

class CardsAllianceFetch(@JvmField val owner: LoyaltyCardUseCase) {
    /**
     * Returns the service result as is, with no mapping.
     */
    suspend fun fetch() = owner.cardService.getCardsAlliances()
}
