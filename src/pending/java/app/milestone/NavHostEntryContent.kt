package app.milestone

import androidx.compose.runtime.Composer
import app.hilt.DispatchLambda
import app.hilt.ScreenEventRouter
import callable.ComposableFunction4
import app.nav.core.NavController
import app.milestones.detail.MilestoneDetailScreens

class NavHostEntryContent(
    val navController: NavController,
    onBack: ScreenEventRouter,
    onDetail: ScreenEventRouter,
    alertOverrideCallback: DispatchLambda,
    val appState: Int
) : ComposableFunction4 {
    val onBack: Function1<*, *> = onBack
    val onDetail: Function1<*, *> = onDetail
    val alertOverrideCallback: Function1<*, *> = alertOverrideCallback

    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // Moves the caller's change flags to the parameter slots of the screen call
        val shifted = appState shl 3
        // Bits 4 to 9 of appState move up three places, bits 13 to 15 stay, and 0x40 is always
        // set. For example, 0x70 gives 0x3C0.
        MilestoneDetailScreens.render(
            null,
            navController,
            onBack,
            onDetail,
            alertOverrideCallback,
            composer as Composer,
            (shifted and 0x1c00) or ((shifted and 0x380) or 0x40) or (appState and 0xe000)
        )
        return Unit
    }
}
