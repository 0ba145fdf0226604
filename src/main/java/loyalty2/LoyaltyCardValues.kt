package loyalty2

import subscriptiondetail.model.DetailHeroNumber

/**
 * The values each LoyaltyCardState (Loyalty, LoyaltyLessSaving, LoyaltyNotSaving, NotLoyalty)
 * overrides as constructor properties; a Kotlin property can't override a Java class's getter, so
 * the Java class takes them from here, and its label, key, value and payload read them.
 */
interface LoyaltyCardValues {
    val userName: String
    val subtitle: String
    val detailHeroNumber: DetailHeroNumber?
    val numberSaldowText: String
}
