package rules

/**
 * Identity document number rules of the countries whose documents the profile form accepts
 * (document types 11 to 14); [pattern] is anchored and matches upper-case numbers without spaces.
 */
enum class CountryCode2(val pattern: String) {
    // Carte nationale d'identité: 12 characters (older cards) or 9 (cards since 2021).
    FRANCE("^([A-Z0-9]{12}|[A-Z0-9]{9})$"),
    // Personalausweis: 9 characters from the letters used on the card and digits.
    GERMAN("^[CFGHJKLMNPRTVWXYZ0-9]{9}$"),
    // Dowód osobisty: 3 letters and 6 digits.
    POLISH("^[A-Z]{3}[0-9]{6}$"),
    // National Insurance number: 2 letters, 6 digits and a final letter A to D.
    BRITISH("^[A-CEGHJ-PR-TW-Z]{2}[0-9]{6}[A-D]$")
}
