package com.welnevo.xmartplace.ui.screen.fichapunto.model

/**
 * One charger near the user as the charge point screen lists it: value is the charger's shown
 * id (the evse's external id), label the evse id the screen loads the charger by. A data class:
 * the screen drops repeated items with distinct().
 */
data class NearChargerItem(
    val value: String,
    val label: String,
    val chargerId: String,
) {
    /** As the charger list and its filter read it: the label, and the shown value that wins unless empty. */
    val name: String get() = label
    val alternativeName: String get() = value
}
