package loyalty2

import subscriptiondetail.model.DetailHeroNumber

/**
 * Read-only view of a card entry: label, key, value and payload.
 */
abstract class LoyaltyCardState {

    abstract val userName: String

    abstract val subtitle: String

    abstract val detailHeroNumber: DetailHeroNumber?

    abstract val numberSaldowText: String

    open val label: String get() = subtitle

    open val key: String get() = userName

    open val value: String get() = numberSaldowText

    open val payload: DetailHeroNumber? get() = detailHeroNumber

}
