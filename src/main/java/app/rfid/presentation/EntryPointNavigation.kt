package app.rfid.presentation

/** Where the rfid entry point sends the user once the cards are known. */
sealed class EntryPointNavigation {
    /** The profile selector, shown before the card list. */
    object ShowProfileSelector : EntryPointNavigation()
}
