package app.rfid.presentation

/** One-off events of the RFID card list screens (ListShowError and the moves below). */
sealed class RfidListEvent {
    object NavigateToProfileSelector : RfidListEvent()
    object NavigateToList : RfidListEvent()
    object NavigateToAssign : RfidListEvent()
    object NavigateToRequest : RfidListEvent()
}
