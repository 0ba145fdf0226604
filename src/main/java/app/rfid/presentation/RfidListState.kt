package app.rfid.presentation

import com.welnevo.xmartplace.new_architecture.features.rfid.domain.model.RfidCard
import errors.AppError
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidCardsState

/**
 * Null cards are distinct from an empty list.
 */
data class RfidListState(
    val isLoading: Boolean,
    val error: AppError?,
    val cards: List<RfidCard>?,
    val entryPointNavigation: EntryPointNavigation?
) {
    /** The rfid screens read the flag and the cards under these names. */
    val loading: Boolean = isLoading
    val rfidCards: RfidCardsState? = cards?.let { if (it.isEmpty()) RfidCardsState.Empty else RfidCardsState.Success(it.map { card -> card.toCardUi() }) }
}
