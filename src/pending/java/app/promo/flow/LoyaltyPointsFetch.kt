package app.promo.flow

class LoyaltyPointsFetch(@JvmField val owner: LoyaltyServiceUseCase, @JvmField val userId: String) {
    /**
     * Returns the service result as is, with no mapping.
     */
    suspend fun fetch() = owner.loyaltyService.getPoint(userId)
}
