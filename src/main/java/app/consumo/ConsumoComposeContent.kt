package app.consumo

import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui.binding.ConsumoBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment
import com.welnevo.xmartplace.ui.screen.consumo.ConsumptionAnalyticsViewModel
import app.ui2.SubscriptionButtons

/** Add-card buttons of the consumption screen (kinds 0 and 1) and the movements' click analytics (kind 2). */
class ConsumoComposeContent(
    val fragment: ConsumoFragment,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    /** Kinds 0 and 1: the add-card button (the empty state's and the actions'). */
    @Composable
    operator fun invoke() {
        // Kinds 0 and 1 differ only in the string resource; both open the add-card flow.
        SubscriptionButtons.StyledButton(
            text = fragment.getString(if (kind == 0) R.string.consumo_add_card else R.string.consumo_add_other_card),
            style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
            icon = 0,
            onClick = { fragment.navigateToAddCard() },
        )
    }

    /** Kind 2: the movements list's row click, for analytics (the clicked text and the row's type). */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            else -> {
                // The event label joins the shown card title and the clicked text with an
                // underscore, e.g. "Title_text".
                val clickText = first as String
                val analytics =
                    fragment.analyticsViewModel
                val view = fragment.binding
                val selectedProgram = view.cardTitle.text.toString()
                // The screen model reports whether a pay method is currently selected.
                val hasCard = fragment.payMethod != null
                analytics.firebaseAnalyticsUseCase.logEvent(
                    EventModel("navigation", "clic card", selectedProgram + "_" + clickText),
                    ConsumptionAnalyticsViewModel.buildScreenModel(
                        analytics,
                        if (hasCard) "con tarjeta" else "sin tarjeta guardada",
                        "recarga o repostaje"
                    ),
                    false
                )
            }
        }
    }
}
