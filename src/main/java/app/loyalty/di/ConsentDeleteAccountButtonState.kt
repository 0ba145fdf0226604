package app.loyalty.di

/** The consent screen's button as drawn: its [text]. */
data class ConsentDeleteAccountButtonState(val text: String)
