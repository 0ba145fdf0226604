package app.rfid.presentation

import com.welnevo.xmartplace.new_architecture.features.rfid.domain.model.RfidCard
import errors.AppError

/**
 * Null cards are distinct from an empty list.
 */
data class RfidListState(
    val isLoading: Boolean,
    val error: AppError?,
    val cards: List<RfidCard>?,
    val entryPointNavigation: EntryPointNavigation?
)
