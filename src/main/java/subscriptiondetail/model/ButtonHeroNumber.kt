/*
 * Bundles the text, style, icon resource and click handler for one secondary button.
 */
package subscriptiondetail.model

import app.button.SecondaryButtonStyle

data class ButtonHeroNumber(
    val text: String,
    val style: SecondaryButtonStyle,
    val icon: Int,
    val onClick: () -> Unit
)
