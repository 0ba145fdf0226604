package app.rfid.presentation

/** One-off effects of the RFID activation screen (FavoritePayment, ActivationShowError). */
sealed class ActivationEffect
