/*
 * Holds the loading status of each home-screen step, and callers replace single fields through
 * copy.
 */
package app.taldetro

data class TaldeTroHomeProcessState(val getLoyaltyCardsUseCase: ProcessStatus,
                                   val getLoyaltyPointsUseCase: ProcessStatus,
                                   val getFavLoyaltyCardUseCase: ProcessStatus,
                                   val getGowPromoUseCase: ProcessStatus,
                                   val getVPDistrictLeadUseCase: ProcessStatus) {
    /**
     * Built in constructor order, so each copy gets a fresh list; because it sits outside the
     * constructor, it takes no part in equals or hashCode.
     */
    val useCases = listOf(getLoyaltyCardsUseCase, getLoyaltyPointsUseCase, getFavLoyaltyCardUseCase,
                          getGowPromoUseCase, getVPDistrictLeadUseCase)
}
