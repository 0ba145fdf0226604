package locale

/** A language the app's screens can be shown in, by its language tag. */
enum class AppLanguage(val tag: String) {
    SPANISH("es")
}
