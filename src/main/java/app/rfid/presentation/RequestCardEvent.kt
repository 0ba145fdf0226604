package app.rfid.presentation

/** One-off events of the RFID card request screen (ShowError). */
sealed class RequestCardEvent
