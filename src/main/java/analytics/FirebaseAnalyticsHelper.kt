package analytics

/** The analytics helper the RFID request view models create; nothing is read from it yet. */
class FirebaseAnalyticsHelper
