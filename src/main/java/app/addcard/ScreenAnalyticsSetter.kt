package app.addcard

import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment

/**
 * Sets up screen analytics on the fragment for the error screen mapped to the given mode.
 */
class ScreenAnalyticsSetter(
    val analyticsHost: CardErrorContent,
    val fragment: AddIngenicoCardFragment
) : Function1<InformationErrorFragment.Modes, kotlin.Unit> {
    override fun invoke(mode: InformationErrorFragment.Modes) {
        // Modes that have no entry in errorScreens record no screen analytics.
        analyticsHost.errorScreens[mode]?.let { screen ->
            fragment.setupScreenAnalytics(screen)
        }
    }
}
