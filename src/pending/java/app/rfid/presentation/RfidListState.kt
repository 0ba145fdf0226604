package app.rfid.presentation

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
