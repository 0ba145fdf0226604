package app.consumo

import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui.binding.ConsumoBinding
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment
import com.welnevo.xmartplace.ui.screen.consumo.ConsumptionAnalyticsViewModel
import app.ui2.SubscriptionButtons

/** Add-card buttons of the consumption screen (kinds 0 and 1) and card click analytics. */
class ConsumoComposeContent(
    val fragment: ConsumoFragment,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * For kinds 0 and 1 the first argument is the Composer; for other kinds it is the clicked
     * text.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // Kinds 0 and 1 differ only in the string resource; both open the add-card flow.
            0 -> SubscriptionButtons.StyledButton(
                fragment.getString(2132020058),
                PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                0,
                { ConsumoFragment.navigateToAddCard(fragment) },
                null,
                true,
                0.0f,
                first as Composer,
                196672,
                84
            )
            1 -> SubscriptionButtons.StyledButton(
                fragment.getString(2132020059),
                PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                0,
                { ConsumoFragment.navigateToAddCard(fragment) },
                null,
                true,
                0.0f,
                first as Composer,
                196672,
                84
            )
            else -> {
                // The event label joins the shown card title and the clicked text with an
                // underscore, e.g. "Title_text".
                val clickText = first as String
                val analytics =
                    fragment.analyticsViewModelDelegate.value as ConsumptionAnalyticsViewModel
                val view = fragment.binding as ConsumoBinding
                val selectedProgram = view.cardTitle.text.toString()
                // The screen model reports whether a pay method is currently selected.
                val hasCard = fragment.payMethod != null
                analytics.firebaseAnalyticsUseCase.logEventAndScreen(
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
