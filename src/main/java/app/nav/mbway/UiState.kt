package app.nav.mbway

/** Base of the payment-method screens' one-shot UI states (ShowError). */
abstract class UiState
