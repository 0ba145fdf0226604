package app.measurement

/**
 * The mode field picks which flag getFlagValue reads, and the other interface members return fixed
 * values regardless of mode.
 */
class GetRelatedActiveByCardUseCase(@JvmField val mode: Int)
