package app.rfid.presentation

/** One-off events of the RFID card list screen (ListShowError). */
sealed class RfidListEvent
